/*
 * Chooses the server base address by build type: when MyApplication.isApkInDebug is true the test
 * URL is used, otherwise the release URL.
 */
package com.dorromex.mfts.retrofit.http;

import com.dorromex.mfts.base.MyApplication;

public class Url {

    public static String ALCT_BASE = "";
    public static String getUrl(){
        if (MyApplication.isApkInDebug()){//测试服
            return BASE_TEST_URL;

        }else {//正式服
            return BASE_RELEASE_URL;

        }
    }

    public static final String BASE_TEST_URL = "http://test.freight-app.example/";  // 测试地址
    public static final String BASE_RELEASE_URL = "https://freight-app.example/"; // 正式地址


}
