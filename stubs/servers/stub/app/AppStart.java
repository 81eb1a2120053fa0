package stub.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does, with Robolectric as the host: the app-server replacement runs
 * and takes the app's HTTP (proxy), the debuggable flag of the debug build is set, and the
 * manifest's MAIN/LAUNCHER activity is launched; then the texts the screen shows are printed.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * (not a test: surefire's default name patterns leave it out of a plain run).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws ClassNotFoundException {
        AppServer server = AppServer.start();
        server.routeHttpThroughMe();
        try {
            Application app = RuntimeEnvironment.getApplication();
            app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
            launch.setClassName(app, launcher.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
            System.out.println("Started " + launcher.activityInfo.name + " (app server: proxy 127.0.0.1:"
                    + server.port() + "); the screen shows:");
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (tv.getText().length() > 0) {
                System.out.println("  " + tv.getText());
            } else if (view instanceof EditText && tv.getHint() != null) {
                System.out.println("  [" + tv.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
