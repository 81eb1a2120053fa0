/*
 * Builds the shared request parameters that go with server calls, either as a string map or as
 * multipart form parts. Each builder reads the current time in milliseconds once, stores it as
 * request_time, and stores the MD5 of that time followed by SIGN as sign, so the two values always
 * match. Token and version_number come from the application singleton and the version helper, and
 * are added only when non-empty. The exception is getParamsWithFile, which adds token unchecked
 * and leaves out version_number.
 */
package com.dorromex.mfts.retrofit.util;

import android.text.TextUtils;

import com.dorromex.mfts.base.MyApplication;
import com.dorromex.mfts.utils.MD5Utils;
import com.dorromex.mfts.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

public class MapUtils {
    public final static String SIGN = "YOUR_SIGN_SALT"; //请求签名使用的固定常数

    /**
     * 方法描述：创建拼接的Map
     */
    public static Map<String, String> createMap() {
        Map<String, String> map = new HashMap<>();
        // The same time value feeds both request_time and sign. For a time of 123 the hashed text
        // is "123" followed by SIGN.
        long requestTime = System.currentTimeMillis();
        map.put("request_time", requestTime + "");
        map.put("sign", MD5Utils.getMD5(requestTime + SIGN));
        if (!TextUtils.isEmpty(MyApplication.getInstances().getToken())) {
            map.put("token", MyApplication.getInstances().getToken());
        }
        if (!TextUtils.isEmpty(SystemUtil.getLocalVersion())) {
            map.put("version_number", SystemUtil.getLocalVersion());
        }
        return map;
    }

    /**
     * 方法描述：创建上传文件的FormBody
     */
    public static MultipartBody.Builder getParamsWithFile() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Unlike formSign, the token part is added without an emptiness check. Both form builders
        // add os_type as the fixed string "2", which createMap leaves out.
        builder.addFormDataPart("token", MyApplication.getInstances().getToken());
        builder.addFormDataPart("os_type", "2");
        long requestTime = System.currentTimeMillis();
        builder.addFormDataPart("request_time", requestTime + "");
        builder.addFormDataPart("sign", MD5Utils.getMD5(requestTime + SIGN));
        return builder;
    }


    /**
     * 方法描述：Form中加入sign
     */
    public static MultipartBody.Builder formSign(MultipartBody.Builder  builder) {
        // Appends to the caller's builder and returns that same builder. Calling it twice on one
        // builder adds each part a second time.
        long requestTime = System.currentTimeMillis();
        builder.addFormDataPart("request_time", requestTime + "");
        builder.addFormDataPart("sign", MD5Utils.getMD5(requestTime + SIGN));
        builder.addFormDataPart("os_type", "2");
        if (!TextUtils.isEmpty(MyApplication.getInstances().getToken())) {
        builder.addFormDataPart("token", MyApplication.getInstances().getToken());
        }
        if (!TextUtils.isEmpty(SystemUtil.getLocalVersion())) {
            builder.addFormDataPart("version_number", SystemUtil.getLocalVersion());
        }
        return builder;
    }

}
