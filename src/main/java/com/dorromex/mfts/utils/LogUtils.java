package com.dorromex.mfts.utils;

import android.util.Log;

public class LogUtils {

    private static final LogUtils instance = new LogUtils();

    private LogUtils() {
    }

    public static LogUtils getInstance() {
        return instance;
    }

    /**
     * Every message goes out at error level.
     */
    public void logE(String tag, String msg) {
        Log.e(tag, msg);
    }
}
