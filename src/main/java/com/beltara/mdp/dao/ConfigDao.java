package com.beltara.mdp.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltara.mdp.util.LogUtil;

/**
 * The SDK's settings, kept in its own SharedPreferences file: upload intervals (ms), the Wi-Fi-only
 * switch for log uploads, the platform address, the enterprise's key/secret/code used to get a
 * token, and the current token with its expiry time.
 */
public class ConfigDao {

    private static final String PREFS = "mdp_config";

    private static final int DEFAULT_LOCATION_UPLOAD_INTERVAL = 60 * 1000;

    private static final int DEFAULT_LOG_UPLOAD_INTERVAL = 30 * 60 * 1000;

    private SharedPreferences sp(Context context) {
        // every SDK call passes through here, so this is where the log file gets its directory
        LogUtil.logFile(context);
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getLocationUploadInterval(Context context) {
        return sp(context).getInt("location_upload_interval", DEFAULT_LOCATION_UPLOAD_INTERVAL);
    }

    public int getLogUploadInterval(Context context) {
        return sp(context).getInt("log_upload_interval", DEFAULT_LOG_UPLOAD_INTERVAL);
    }

    public boolean isLogUploadOnlyWifi(Context context) {
        return sp(context).getBoolean("log_upload_only_wifi", false);
    }

    public void setLogUploadOnlyWifi(Context context, boolean onlyWifi) {
        sp(context).edit().putBoolean("log_upload_only_wifi", onlyWifi).apply();
    }

    /**
     * Base address of the platform, e.g. "https://host/api/"; the SDK calls nothing until it is set.
     */
    public String getPlatformAddress(Context context) {
        return sp(context).getString("platform_address", null);
    }

    public void setPlatformAddress(Context context, String address) {
        sp(context).edit().putString("platform_address", address).apply();
    }

    public String getEnterpriseKey(Context context) {
        return sp(context).getString("enterprise_key", null);
    }

    public String getEnterpriseSecret(Context context) {
        return sp(context).getString("enterprise_secret", null);
    }

    public String getEnterpriseCode(Context context) {
        return sp(context).getString("enterprise_code", null);
    }

    /**
     * The enterprise's credentials; a new set drops the token issued for the old one.
     */
    public void setEnterprise(Context context, String key, String secret, String code) {
        sp(context).edit().putString("enterprise_key", key).putString("enterprise_secret", secret)
                .putString("enterprise_code", code).remove("token").remove("token_expiry").apply();
    }

    /**
     * The token, or null when there is none or it has expired.
     */
    public String getToken(Context context) {
        SharedPreferences sp = sp(context);
        if (System.currentTimeMillis() >= sp.getLong("token_expiry", 0)) {
            return null;
        }
        return sp.getString("token", null);
    }

    public void setToken(Context context, String token, long expiryTime) {
        sp(context).edit().putString("token", token).putLong("token_expiry", expiryTime).apply();
    }
}
