/*
 * A read-only set of temporary OSS credentials: key id, key secret and security token, plus the
 * endpoint they apply to. All four are strings with no setters.
 */
package com.dorromex.mfts.model.common;

/**
 * OSS临时授权（STS）
 */
public class OssStsModel {

    private String access_key_id;
    private String access_key_secret;
    private String security_token;
    private String endpoint;//OSS访问域名

    public String getAccess_key_id() {
        return access_key_id;
    }

    public String getAccess_key_secret() {
        return access_key_secret;
    }

    public String getSecurity_token() {
        return security_token;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
