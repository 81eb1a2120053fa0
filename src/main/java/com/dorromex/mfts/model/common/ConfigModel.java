/*
 * Plain holder for configuration strings, grouped by prefix (wlhy_, wx_, qq_, alct_), plus
 * server_mobile and privacy_url. Each field has exactly one getter and setter, and nothing is
 * parsed, checked or derived.
 */
package com.dorromex.mfts.model.common;

/**
 * 网络物流
 * 配置
 */
public class ConfigModel {

    /**
     * The wlhy_ group holds four values: app id, app security, enterprise sender code and
     * environment, each kept as a raw String.
     */
    private String wlhy_app_id;
    private String wlhy_app_security;
    private String wlhy_enterprise_sender_code;
    private String wlhy_environment;
    /**
     * Stored as text, so any leading zeros or separators are kept exactly as set.
     */
    private String server_mobile;
    /**
     * The wx_ and qq_ groups each pair an app id with a secret or key; the values are kept as
     * given.
     */
    private String wx_app_id;
    private String wx_appsecret;
    private String qq_app_id;
    private String qq_app_key;
    /**
     * A plain String that is not parsed or validated as a URL here.
     */
    private String privacy_url;


    /**
     * The alct_ group holds a key, a secret and an enterprise code, set and read only through the
     * accessors below.
     */
    private String alct_key;
    private String alct_secret;
    private String alct_enterprise_code;

    /**
     * Every getter returns the stored value as it is, or null if its setter was never called.
     */
    public String getWlhy_app_id() {
        return wlhy_app_id;
    }

    public void setWlhy_app_id(String wlhy_app_id) {
        this.wlhy_app_id = wlhy_app_id;
    }

    public String getWlhy_app_security() {
        return wlhy_app_security;
    }

    public void setWlhy_app_security(String wlhy_app_security) {
        this.wlhy_app_security = wlhy_app_security;
    }

    public String getWlhy_enterprise_sender_code() {
        return wlhy_enterprise_sender_code;
    }

    public void setWlhy_enterprise_sender_code(String wlhy_enterprise_sender_code) {
        this.wlhy_enterprise_sender_code = wlhy_enterprise_sender_code;
    }

    public String getWlhy_environment() {
        return wlhy_environment;
    }

    public void setWlhy_environment(String wlhy_environment) {
        this.wlhy_environment = wlhy_environment;
    }

    public String getServer_mobile() {
        return server_mobile;
    }

    public void setServer_mobile(String server_mobile) {
        this.server_mobile = server_mobile;
    }

    public String getWx_app_id() {
        return wx_app_id;
    }

    public void setWx_app_id(String wx_app_id) {
        this.wx_app_id = wx_app_id;
    }

    public String getWx_appsecret() {
        return wx_appsecret;
    }

    public void setWx_appsecret(String wx_appsecret) {
        this.wx_appsecret = wx_appsecret;
    }

    public String getQq_app_id() {
        return qq_app_id;
    }

    public void setQq_app_id(String qq_app_id) {
        this.qq_app_id = qq_app_id;
    }

    public String getQq_app_key() {
        return qq_app_key;
    }

    public void setQq_app_key(String qq_app_key) {
        this.qq_app_key = qq_app_key;
    }

    public String getPrivacy_url() {
        return privacy_url;
    }

    public void setPrivacy_url(String privacy_url) {
        this.privacy_url = privacy_url;
    }

    public String getAlct_key() {
        return alct_key;
    }

    public void setAlct_key(String alct_key) {
        this.alct_key = alct_key;
    }

    public String getAlct_secret() {
        return alct_secret;
    }

    public void setAlct_secret(String alct_secret) {
        this.alct_secret = alct_secret;
    }

    public String getAlct_enterprise_code() {
        return alct_enterprise_code;
    }

    public void setAlct_enterprise_code(String alct_enterprise_code) {
        this.alct_enterprise_code = alct_enterprise_code;
    }
}
