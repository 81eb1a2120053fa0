/*
 * A read-only title-and-value pair for one row of a certificate-query result. Either value may be
 * null.
 */
package com.dorromex.mfts.model.common;

/**
 * 凭证查询结果（一行：名称 + 值）
 */
public class CerQueryResultModel {

    private String title;//名称
    private String value;//值

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
