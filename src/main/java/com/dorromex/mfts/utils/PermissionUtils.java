package com.dorromex.mfts.utils;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.dorromex.mfts.base.MyApplication;

public class PermissionUtils {

    private static final PermissionUtils instance = new PermissionUtils();

    private PermissionUtils() {
    }

    public static PermissionUtils getInstance() {
        return instance;
    }

    /**
     * 是否缺少其中任一权限
     */
    public boolean lacksPermissions(String... permissions) {
        // Returns true at the first denied permission. An empty argument list returns false. The
        // check uses the application context.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(MyApplication.getInstances(), permission)
                    == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }
}
