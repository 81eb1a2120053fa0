// Stand-in for chihane.jdselector.BottomDialog (JDSelector library), written from the app's calls:
// a dialog at the bottom of the screen showing a Selector's view.
package chihane.jdselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void init(Context context, Selector selector) {
        setContentView(selector.getView());
        Window window = getWindow();
        if (window != null) {
            int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
