package com.beltara.mdp.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /**
     * Time format of the platform. SimpleDateFormat is not thread-safe: only the SDK's tasks use it,
     * and AsyncTask runs them one at a time.
     */
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
}
