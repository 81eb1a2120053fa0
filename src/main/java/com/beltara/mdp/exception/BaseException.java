package com.beltara.mdp.exception;

/**
 * A failed platform call: the platform's error code (or SS000000 when the platform could not be
 * reached) with its message.
 */
public class BaseException extends Exception {

    private final String code;

    public BaseException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
