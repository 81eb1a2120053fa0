/*
 * Callback for cancelling a pending request together with its progress display.
 */
package com.dorromex.mfts.retrofit.http;

/**
 *  Progress取消Listener，操作方式显示Progress，取消Progress，取消订阅
 */

public interface ProgressCancelListener {
    void onCancelProgress();
}
