/*
 * At startup this Application stores itself in a static field, initialises Hawk storage and opens
 * the greenDAO database "mfts-db", whose single session it keeps for the app's lifetime. The
 * getters only read login and location strings through SPUtils by fixed keys. Static callers reach
 * the instance through getInstances, which returns null until onCreate has run.
 */
package com.dorromex.mfts.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.dorromex.mfts.greendao.gen.DaoMaster;
import com.dorromex.mfts.greendao.gen.DaoSession;
import com.dorromex.mfts.utils.SPUtils;
import com.orhanobut.hawk.Hawk;

public class MyApplication extends Application {

    private static MyApplication instances;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        // Hawk must be initialised before any Hawk.put runs, such as the one RxHelper makes for
        // every response, so this step comes first in startup.
        Hawk.init(this).build();
        setDatabase();
    }

    public static MyApplication getInstances() {
        return instances;
    }

    /**
     * 是否为 debug 包（测试服）：读应用的 FLAG_DEBUGGABLE
     */
    public static boolean isApkInDebug() {
        // Covers calls made before onCreate has set instances; such a call reports a non-debug
        // build.
        if (instances == null) {
            return false;
        }
        ApplicationInfo info = instances.getApplicationInfo();
        // FLAG_DEBUGGABLE mirrors the manifest's debuggable attribute, which debug builds set and
        // release builds normally clear.
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 城市数据库（CITY 表）
     */
    private void setDatabase() {
        // OpenHelper creates the CITY table in its onCreate only when the database file is first
        // made. getWritableDb opens the file synchronously on the main thread, during application
        // startup.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, "mfts-db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    // 登录用户信息（UserInfoUtils.saveInfo 保存）

    public String getToken() {
        return SPUtils.getString(this, "token");
    }

    public String getCompanyName() {
        return SPUtils.getString(this, "company_name");
    }

    public String getPhone() {
        return SPUtils.getString(this, "phone");
    }

    public String getProfilePhotos() {
        return SPUtils.getString(this, "profile_photos");
    }

    /**
     * 服务端日志的前缀：当前用户的 user_id
     */
    public String getCurrentUserId() {
        return SPUtils.getString(this, "user_id");
    }

    public String getServerMobile() {
        return SPUtils.getString(this, "server_mobile");
    }

    // 百度定位（BaiduMapManager 保存）

    public String getCurrentAddress() {
        return SPUtils.getString(this, "currentAddress");
    }

    public String getCurrentlatitude() {
        return SPUtils.getString(this, "currentlatitude");
    }

    public String getCurrentlongitude() {
        return SPUtils.getString(this, "currentlongitude");
    }

    public String getLocation() {
        return SPUtils.getString(this, "location");
    }
}
