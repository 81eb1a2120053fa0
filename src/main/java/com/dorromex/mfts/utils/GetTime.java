package com.dorromex.mfts.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GetTime {

    private static final GetTime instance = new GetTime();
    private long lastClickTime;

    private GetTime() {
    }

    public static GetTime getInstance() {
        return instance;
    }

    /**
     * 距上次调用不到 interval 毫秒时为 true
     */
    public boolean isFastDoubleClick(long interval) {
        // Every call stores the current time, whether or not it returns true, so a steady run of
        // quick taps keeps returning true. On the first call lastClickTime is 0, so the result is
        // false for any realistic interval.
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < interval;
        lastClickTime = now;
        return fast;
    }

    public Date GetDate() {
        return new Date();
    }

    /**
     * style 0: yyyy-MM-dd；1: yyyy-MM-dd HH:mm；其他: yyyy-MM-dd HH:mm:ss
     */
    public String Format(Date date, int style) {
        String pattern;
        switch (style) {
            case 0:
                pattern = "yyyy-MM-dd";
                break;
            case 1:
                pattern = "yyyy-MM-dd HH:mm";
                break;
            default:
                pattern = "yyyy-MM-dd HH:mm:ss";
                break;
        }
        // A new SimpleDateFormat is built on each call because instances are not thread-safe.
        // Locale.CHINA fixes the output whatever the device locale is.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
