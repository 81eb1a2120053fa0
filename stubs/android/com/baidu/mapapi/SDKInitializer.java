// Stand-in for Baidu map's SDKInitializer (com.baidu.mapapi), not available here: keeps the
// application context; no map service is contacted.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
