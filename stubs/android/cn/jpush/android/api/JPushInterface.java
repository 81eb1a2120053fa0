// Stand-in for JPush's JPushInterface (cn.jpush.android.api), a push service not available here. It
// connects to no server; its calls do nothing, so the app runs.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void initCrashHandler(Context context) {
    }

    /** sequence identifies the request; with no server nothing is sent. */
    public static void deleteAlias(Context context, int sequence) {
    }
}
