package com.dorromex.mfts.utils;

import android.content.Context;

import com.dorromex.mfts.model.user.UserModel;

import java.util.List;

/**
 * 保存登录用户信息，键名与 UserModel 的字段名相同
 */
public class UserInfoUtils {

    /**
     * 保存第一条用户信息；返回中没有的字段（如 user_info 不带 token）保持原值
     */
    public static void saveInfo(Context context, List<UserModel> list) {
        // An empty list or a null first element leaves stored values untouched.
        if (list == null || list.isEmpty() || list.get(0) == null) {
            return;
        }
        UserModel user = list.get(0);
        putIfPresent(context, "token", user.getToken());
        putIfPresent(context, "user_id", user.getUser_id());
        putIfPresent(context, "user_name", user.getUser_name());
        putIfPresent(context, "company_name", user.getCompany_name());
        putIfPresent(context, "phone", user.getPhone());
        putIfPresent(context, "profile_photos", user.getProfile_photos());
    }

    private static void putIfPresent(Context context, String key, String value) {
        if (value != null) {
            // Nulls are skipped because SPUtils.put(null) would delete the key instead of keeping
            // the old value.
            SPUtils.put(context, key, value);
        }
    }
}
