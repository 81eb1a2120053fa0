/*
 * Fetches the list of image names from ImageService on a background thread and hands it to an
 * optional OnDownloadResultListener on the main thread. onPostExecute separates three cases. A
 * null response gives the generic SS000000 failure, a response with hasError() passes on the
 * service's code and message, and anything else delivers getImageNames().
 */
package com.beltara.mdp.task;

import android.content.Context;
import android.os.AsyncTask;

import com.beltara.mdp.service.ImageService;
import com.beltara.mdp.callback.OnDownloadResultListener;
import com.beltara.mdp.response.GetImageNamesResponse;
import com.beltara.mdp.util.LogUtil;

public class GetImageNamesTask extends AsyncTask<String, Integer, GetImageNamesResponse> {

    private Context mContext;

    private OnDownloadResultListener listener;

    private static final String currentClassName = "GetImageNamesTask ---  ";

    private GetImageNamesTask() {

    }

    public GetImageNamesTask(Context context, OnDownloadResultListener listener) {
        mContext = context;
        this.listener = listener;
    }

    @Override
    protected GetImageNamesResponse doInBackground(String... params) {

        LogUtil.i("ALCT", currentClassName + "GetImageNamesTask...doInBackground");

        ImageService imageService = new ImageService();

        // Only the first three string arguments go to getImageNames, in order, so execute must be
        // given at least three.
        return imageService.getImageNames(mContext, params[0], params[1], params[2]);
    }

    @Override
    protected void onPostExecute(GetImageNamesResponse response) {

        LogUtil.i("ALCT", currentClassName + "GetImageNamesTask...onPostExecute");

        if (null == response) {

            if (null != listener) {
                listener.onFailure("SS000000", "出了点小问题啦，请稍后重试~");
            }
            LogUtil.e("ALCT", currentClassName + "GetImageNamesTask... failed");
        } else if (response.hasError()) {
            if (null != listener) {
                listener.onFailure(response.getErrorCode(), response.getErrorMessage());
            }
            LogUtil.e("ALCT", currentClassName + "GetImageNamesTask... failed");
        } else {
            if (null != listener) {
                // The names are passed on as returned, with no check for null or an empty list.
                listener.onSuccess(response.getImageNames());
            }
            LogUtil.i("ALCT", currentClassName + "GetImageNamesTask.. succeed");
        }
    }
}
