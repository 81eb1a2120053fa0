package com.dorromex.mfts.utils;

import android.content.pm.PackageManager;

import com.dorromex.mfts.base.MyApplication;

public class SystemUtil {

    /**
     * 本地版本名（versionName），取不到时为 ""
     */
    public static String getLocalVersion() {
        MyApplication app = MyApplication.getInstances();
        try {
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            // versionName can be null, and is returned as "" just like a failed lookup.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
