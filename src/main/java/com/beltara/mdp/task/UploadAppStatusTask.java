package com.beltara.mdp.task;

import android.content.Context;
import android.os.AsyncTask;

import com.beltara.mdp.exception.BaseException;
import com.beltara.mdp.response.BaseResponse;
import com.beltara.mdp.service.PlatformClient;
import com.beltara.mdp.util.DateUtil;
import com.beltara.mdp.util.LogUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Tells the platform that the app (by package name) is running, with the time of the report.
 */
public class UploadAppStatusTask extends AsyncTask<Void, Void, Void> {

    private Context mContext;

    public UploadAppStatusTask(Context context) {
        mContext = context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Map<String, String> status = new HashMap<>();
        status.put("packageName", mContext.getPackageName());
        status.put("reportTime", DateUtil.dateFormat.format(new Date()));
        try {
            BaseResponse response = PlatformClient.request(mContext, "POST", "app/status", status, BaseResponse.class);
            if (response != null && response.hasError()) {
                LogUtil.e("ALCT", "UploadAppStatusTask --- failed, error message is " + response.getErrorMessage());
            }
        } catch (BaseException e) {
            LogUtil.e("ALCT", "UploadAppStatusTask --- failed, error message is " + e.getMessage());
        }
        return null;
    }
}
