package com.beltara.mdp.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;

import com.beltara.mdp.b.UploadLogRequest;
import com.beltara.mdp.exception.BaseException;
import com.beltara.mdp.response.BaseResponse;
import com.beltara.mdp.service.PlatformClient;
import com.beltara.mdp.util.LogUtil;

import java.io.IOException;

/**
 * Sends the SDK's log file (Base64 in FileData) and drops the part sent once the platform has it.
 */
public class UploadLogTask extends AsyncTask<Void, Void, Void> {

    private Context mContext;

    public UploadLogTask(Context context) {
        mContext = context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            byte[] log = LogUtil.readLog(mContext);
            if (log.length == 0) {
                return null;
            }
            UploadLogRequest request = new UploadLogRequest(Base64.encodeToString(log, Base64.NO_WRAP));
            BaseResponse response = PlatformClient.request(mContext, "POST", "logs", request, BaseResponse.class);
            if (response != null && response.hasError()) {
                LogUtil.e("ALCT", "UploadLogTask --- failed, error message is " + response.getErrorMessage());
            } else {
                LogUtil.removeLog(mContext, log.length);
            }
        } catch (BaseException | IOException e) {
            LogUtil.e("ALCT", "UploadLogTask --- failed, error message is " + e.getMessage());
        }
        return null;
    }
}
