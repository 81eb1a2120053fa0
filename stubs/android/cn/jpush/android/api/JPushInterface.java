// Stand-in for JPush's JPushInterface (cn.jpush.android.api), a push service not available here. It
// connects to no server; it keeps what it was told (debug mode, init, crash handler, alias deletion)
// so the app runs and a test can read it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialized;
    private static boolean crashHandler;
    private static boolean aliasDeleted;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void initCrashHandler(Context context) {
        crashHandler = true;
    }

    /** sequence identifies the request; with no server the deletion is kept at once. */
    public static void deleteAlias(Context context, int sequence) {
        aliasDeleted = true;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isCrashHandlerOn() {
        return crashHandler;
    }

    public static boolean isAliasDeleted() {
        return aliasDeleted;
    }
}
