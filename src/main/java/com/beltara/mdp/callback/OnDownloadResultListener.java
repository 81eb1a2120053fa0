package com.beltara.mdp.callback;

/**
 * Result of an SDK call that returns data: the image as a Base64 string, the list of image names,
 * or the whole invoice list response, depending on the task.
 */
public interface OnDownloadResultListener {

    void onSuccess(Object result);

    void onFailure(String code, String message);
}
