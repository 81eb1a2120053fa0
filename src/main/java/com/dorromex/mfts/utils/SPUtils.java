package com.dorromex.mfts.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences（文件 "mfts"）
 */
public class SPUtils {

    public static final String FILE_NAME = "mfts";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据；null 删除该键
     */
    public static void put(Context context, String key, Object object) {
        // Every value is stored as its toString(), so numbers and booleans come back as text from
        // getString. apply() returns before the write reaches disk.
        SharedPreferences.Editor editor = sp(context).edit();
        if (object == null) {
            editor.remove(key);
        } else {
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * 读取字符串，没有时为 ""
     */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void clear(Context context) {
        // Removes every key in the file, including the stored login token.
        sp(context).edit().clear().apply();
    }
}
