/*
 * Runtime exception that carries an integer code and its own message; getMessage returns that
 * stored field. The int-only constructor fills the message from getApiExceptionMessage.
 */
package com.dorromex.mfts.retrofit.http;

public class ApiException extends RuntimeException {
    public static final int UNKNOWN_ERROR = 500;
    /**
     * Each instance keeps its own message and code.
     */
    private String message;
    private int code;//错误码

    public ApiException(int resultCode) {
        this(resultCode, getApiExceptionMessage(resultCode));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
        this.message=detailMessage;

    }

    public ApiException(int code,String detailMessage) {
        super(detailMessage);
        this.message=detailMessage;
        // The message-only constructor leaves the code 0.
        this.code=code;
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * 根据错误码转换成显示给用户的错误信息
     */
    private static String getApiExceptionMessage(int code) {

        String message;
        // Every code gives the same text. For example, 399 falls to default and 500 hits its own
        // case, but both return the identical message.
        switch (code) {

            case UNKNOWN_ERROR:
                message = "未知错误";
                break;
            default:
                message = "未知错误";
                break;
        }
        return message;
    }

}
