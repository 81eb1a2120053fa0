package com.beltara.mdp.util;

/**
 * The platform fills the error code only on failure, so a reply without a code is a success.
 */
public class ResultCheckUtil {

    public static boolean isSuccess(String code) {
        return code == null || code.isEmpty();
    }
}
