/*
 * Downloads an image in two stages. This task asks ImageService for the image's URL on a
 * background thread. On success it hands the response to a GetBitmapTask, which fetches the bitmap
 * and delivers it as a string to the same OnDownloadResultListener. Each failure along the way
 * goes to the listener, with SS000000 used when the service gave no error code.
 */
package com.beltara.mdp.task;

import android.content.Context;
import android.os.AsyncTask;

import com.beltara.mdp.service.ImageService;
import com.beltara.mdp.callback.OnDownloadResultListener;
import com.beltara.mdp.response.DownloadImageResponse;
import com.beltara.mdp.util.LogUtil;

/**
 * 下载图片的task
 */

public class DownloadImageTask extends AsyncTask<String, Integer, DownloadImageResponse>{

    private Context mContext;

    /**
     * Prefix for every log line from this task.
     */
    private static final String currentClassName = "DownloadImageTask --- ";

    private OnDownloadResultListener listener;

    private DownloadImageTask() {}

    public DownloadImageTask (Context context, OnDownloadResultListener listener) {
        mContext = context;
        this.listener = listener;
    }



    @Override
    protected DownloadImageResponse doInBackground(String... params) {

        LogUtil.i("ALCT", currentClassName + "DownloadImageTask...doInBackground");

        ImageService imageService = new ImageService();

        // execute must be given at least five strings, passed to downloadImage in order.
        return imageService.downloadImage(mContext,
                params[0],
                params[1],
                params[2],
                params[3],
                params[4]);
    }

    @Override
    protected void onPostExecute(DownloadImageResponse response) {

        LogUtil.i("ALCT", currentClassName + "DownloadImageTask...onPostExecute");

        if (null == response) {
            LogUtil.e("ALCT", currentClassName + "DownloadImageTask... failed");

            if (null != listener) {
                listener.onFailure("SS000000", "出了点小问题啦，请稍后重试~");
            }
        } else if (response.hasError()) {
            LogUtil.e("ALCT", currentClassName + "DownloadImageTask... failed");

            if (null != listener) {
                listener.onFailure(response.getErrorCode(), response.getErrorMessage());
            }
        } else {

            // A successful response without an image URL is reported as SS000000.
            if (null != response.getImageUrl()) {
                LogUtil.i("ALCT", currentClassName + "DownloadImageTask.. get image URL succeed");

                // This runs on the main thread, where starting another AsyncTask is allowed; from
                // here on the listener's result comes from GetBitmapTask, not from this task.
                new GetBitmapTask(response, listener).execute();

            } else if (null != listener) {
                listener.onFailure("SS000000", "出了点小问题啦，请稍后重试~");
            }
        }
    }
}
