package com.beltara.mdp.task;

import android.content.Context;
import android.os.AsyncTask;

import com.beltara.mdp.b.MDPUploadLocationRequest;
import com.beltara.mdp.dao.LocationDao;
import com.beltara.mdp.entity.LocationDBModel;
import com.beltara.mdp.exception.BaseException;
import com.beltara.mdp.response.BaseResponse;
import com.beltara.mdp.service.PlatformClient;
import com.beltara.mdp.util.LogUtil;

import java.util.List;

/**
 * Sends the oldest stored locations to the platform and removes them once it has accepted them;
 * on failure they stay for the next run.
 */
public class UploadLocationTask extends AsyncTask<Void, Void, Void> {

    private static final int BATCH = 100;

    private Context mContext;

    public UploadLocationTask(Context context) {
        mContext = context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        LocationDao dao = new LocationDao(mContext);
        try {
            List<LocationDBModel> locations = dao.findOldest(BATCH);
            if (locations.isEmpty()) {
                LogUtil.i("ALCT", "UploadLocationTask --- no location to upload");
                return null;
            }
            MDPUploadLocationRequest request = new MDPUploadLocationRequest(PlatformClient.token(mContext), locations);
            BaseResponse response = PlatformClient.request(mContext, "POST", "locations", request, BaseResponse.class);
            if (response != null && response.hasError()) {
                LogUtil.e("ALCT", "UploadLocationTask --- failed, error message is " + response.getErrorMessage());
            } else {
                dao.delete(locations);
                LogUtil.i("ALCT", "UploadLocationTask --- uploaded " + locations.size() + " locations");
            }
        } catch (BaseException e) {
            LogUtil.e("ALCT", "UploadLocationTask --- failed, error message is " + e.getMessage());
        } finally {
            dao.close();
        }
        return null;
    }
}
