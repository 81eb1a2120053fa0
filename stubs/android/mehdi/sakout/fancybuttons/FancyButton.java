// Stand-in for mehdi.sakout.fancybuttons.FancyButton (fancybuttons library), written from the
// app's calls (setText, setVisibility, setOnClickListener): a clickable view showing its text
// centred.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class FancyButton extends TextView {

    /**
     * fb_ styling attributes are ignored.
     */
    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }
}
