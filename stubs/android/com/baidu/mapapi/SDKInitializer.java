// Stand-in for Baidu map's SDKInitializer (com.baidu.mapapi), not available here: initialising does
// nothing; no map service is contacted.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context appContext) {
    }
}
