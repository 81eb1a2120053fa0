// Stand-in for com.jaeger.library.StatusBarUtil (StatusBarUtil library), written from the app's
// calls: setColor colours the window's status bar, its red/green/blue darkened by
// statusBarAlpha (0 = the colour as given, 255 = black); the colour's own alpha is kept.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    private static final String TAG_STATUS_VIEW = "StatusBarUtil.statusView";

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        int shown = blend(color, statusBarAlpha);
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(shown);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat cannot colour the bar itself: make it translucent and lay a coloured strip
            // of its height under it, keeping the content below the strip.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decor = (ViewGroup) window.getDecorView();
            View strip = decor.findViewWithTag(TAG_STATUS_VIEW);
            if (strip == null) {
                strip = new View(activity);
                strip.setTag(TAG_STATUS_VIEW);
                int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
                decor.addView(strip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
                if (content.getChildCount() > 0) {
                    content.getChildAt(0).setFitsSystemWindows(true);
                }
            }
            strip.setBackgroundColor(shown);
        }
    }

    private static int blend(int color, int alpha) {
        float keep = 1 - alpha / 255f;
        // Unlike the library, which makes the darkened colour opaque whenever statusBarAlpha is
        // above 0, this keeps the given colour's alpha.
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * keep + 0.5),
                (int) (Color.green(color) * keep + 0.5), (int) (Color.blue(color) * keep + 0.5));
    }
}
