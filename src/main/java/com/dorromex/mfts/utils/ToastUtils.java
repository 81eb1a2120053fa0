package com.dorromex.mfts.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.dorromex.mfts.base.MyApplication;

public class ToastUtils {

    /**
     * volatile is needed for the double-checked locking in getInstance.
     */
    private static volatile ToastUtils instance;

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        if (instance == null) {
            synchronized (ToastUtils.class) {
                if (instance == null) {
                    instance = new ToastUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 显示提示；空内容不显示
     */
    public void toastShow(String msg) {
        // Null or empty messages are dropped. Toasts use the application context, so they are not
        // tied to any Activity.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(MyApplication.getInstances(), msg, Toast.LENGTH_SHORT).show();
    }
}
