/*
 * A read-only OSS upload target. It holds the plain access key id plus four Base64 fields, which
 * CommonUtils.formatBaseDecode turns into UTF-8 text, returning "" for null or empty input.
 */
package com.dorromex.mfts.model.common;

/**
 * OSS上传信息；bucket、object_name、domain、path 为 Base64 编码
 */
public class OssInfoModel {

    private String access_key_id;//当前有效的 AccessKeyId（明文）
    private String bucket;
    private String object_name;
    private String domain;
    private String path;//上传成功后提交给服务器的路径

    public String getAccess_key_id() {
        return access_key_id;
    }

    public String getBucket() {
        return bucket;
    }

    public String getObject_name() {
        return object_name;
    }

    public String getDomain() {
        return domain;
    }

    public String getPath() {
        return path;
    }
}
