package com.beltara.mdp.callback;

/**
 * Result of an SDK call that returns no data; onFailure gets the platform's error code and message.
 */
public interface OnResultListener {

    void onSuccess();

    void onFailure(String code, String message);
}
