/*
 * Deletes a named image through ImageService on a background thread and reports to an optional
 * OnResultListener on the main thread. As with invoice confirmation, the service signals success
 * by returning null, and a non-null response fails only when hasError() is true.
 */
package com.beltara.mdp.task;

import android.content.Context;
import android.os.AsyncTask;

import com.beltara.mdp.service.ImageService;
import com.beltara.mdp.callback.OnResultListener;
import com.beltara.mdp.response.BaseResponse;
import com.beltara.mdp.util.LogUtil;

public class DeleteImageTask extends AsyncTask<String, Void, BaseResponse> {

    private Context mContext;

    private OnResultListener listener;

    private String imageName;

    public DeleteImageTask(Context context, String imageName, OnResultListener listener) {
        mContext = context;
        this.imageName = imageName;
        this.listener = listener;
    }

    @Override
    protected BaseResponse doInBackground(String... params) {

        LogUtil.i("ALCT", "DeleteImageTask --- DeleteImageTask...doInBackground");

        // execute must be given at least four strings; they go to deleteImage in order, followed
        // by the image name from the constructor.
        return new ImageService().deleteImage(mContext, params[0], params[1], params[2], params[3], imageName);
    }

    @Override
    protected void onPostExecute(BaseResponse response) {

        LogUtil.i("ALCT", "DeleteImageTask --- DeleteImageTask...onPostExecute");

        // a null response means the deletion succeeded
        if (null == response) {
            LogUtil.i("ALCT", "DeleteImageTask --- DeleteImageTask...delete " + imageName + " image succeed");

            if (null != listener) {
                listener.onSuccess();
            }
        } else if (response.hasError()) {

            if (null != listener) {
                listener.onFailure(response.getErrorCode(), response.getErrorMessage());
            }

            LogUtil.e("ALCT", "DeleteImageTask --- DeleteImageTask...delete " + imageName + " image failed");
        }
    }
}
