package com.dorromex.mfts.retrofit.http;

/**
 * Unchecked, so it can be thrown from inside Rx operators without declaring it.
 */
public class ApiException extends RuntimeException {
    public static final int UNKNOWN_ERROR = 500;
    /**
     * Both fields are static: every instance reports the message and code of the most recently
     * constructed one.
     */
    private static String message;
    private static int code;//错误码

    public ApiException(int resultCode) {
        // Every code currently maps to the same text, including UNKNOWN_ERROR.
        this(getApiExceptionMessage(resultCode));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
        this.message=detailMessage;

    }

    public ApiException(int code,String detailMessage) {
        super(detailMessage);
        this.message=detailMessage;
        // Only this constructor sets the code, so getCode keeps the last value set here or by
        // setCode.
        this.code=code;
    }


    public static int getCode() {
        return code;
    }

    public static void setCode(int code) {
        ApiException.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * 根据错误码转换成显示给用户的错误信息
     */
    private static String getApiExceptionMessage(int code) {

        // Also writes the shared static message as a side effect.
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
