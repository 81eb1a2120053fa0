/*
 * Read-only update information from the server. Every field, including the force flag and the
 * version number, is a string, so any version comparison is left to the reader.
 */
package com.dorromex.mfts.model.common;

/**
 * 版本信息
 */
public class VersionModel {

    private String version_number;//最新版本号，如 1.2.0
    private String is_force;//"1" 强制更新
    private String download_url;//下载地址
    private String content;//更新说明

    public String getVersion_number() {
        return version_number;
    }

    public String getIs_force() {
        return is_force;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getContent() {
        return content;
    }
}
