/*
 * Second stage of an image download: fetches a bitmap from the URL in a DownloadImageResponse on a
 * background thread, turns it into a string on the main thread, and passes that string to the
 * listener.
 */
package com.beltara.mdp.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.beltara.mdp.callback.OnDownloadResultListener;
import com.beltara.mdp.response.DownloadImageResponse;
import com.beltara.mdp.util.ImageUtil;
import com.beltara.mdp.util.LogUtil;

/**
 * 文件转化为Bitmap数据的Task
 */

public class GetBitmapTask extends AsyncTask<Integer, Void, Bitmap> {

    private DownloadImageResponse urlResponse;

    private OnDownloadResultListener listener;

    public GetBitmapTask() {

    }

    public GetBitmapTask(DownloadImageResponse response, OnDownloadResultListener listener) {
        urlResponse = response;
        this.listener = listener;
    }

    /**
     * The Integer arguments to execute are ignored; the URL comes only from the response given to
     * the constructor.
     */
    @Override
    protected Bitmap doInBackground(Integer... params) {

        LogUtil.i("ALCT", "GetBitmapTask...doInBackground");

        return ImageUtil.getBitmap(urlResponse.getImageUrl());
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {

        LogUtil.i("ALCT", "GetBitmapTask...onPostExecute");

        String imageStr = ImageUtil.bitmapToString(bitmap);

        // Any null string from bitmapToString is reported as the generic SS000000 failure.
        if (null == imageStr) {
            if (null != listener) {
                listener.onFailure("SS000000", "出了点小问题啦，请稍后重试~");
            }
        } else {

            if (null != listener) {
                listener.onSuccess(imageStr);
            }
        }
    }
}
