/*
 * A read-only generic envelope. T is the payload type chosen by each request, and data stays null
 * when a reply omits it.
 */
package com.dorromex.mfts.retrofit.model;

/**
 * 服务器统一返回格式：{"code": 200, "msg": "...", "data": ...}；code 200 为成功
 */
public class HttpResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
