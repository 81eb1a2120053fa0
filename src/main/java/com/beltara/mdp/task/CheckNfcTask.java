/*
 * Checks on a background thread whether an NFC tag matches a waybill through NfcService, then
 * reports to an OnResultListener on the main thread. doInBackground always yields a response
 * object unless the service itself returns null. onPostExecute maps that response to one of three
 * outcomes: success only when ResultCheckUtil accepts the error code and the tag matches, a
 * mismatch failure, or the service's own error.
 */
package com.beltara.mdp.task;

import android.content.Context;
import android.os.AsyncTask;

import com.beltara.mdp.service.NfcService;
import com.beltara.mdp.b.CheckNfcRequest;
import com.beltara.mdp.callback.OnResultListener;
import com.beltara.mdp.exception.BaseException;
import com.beltara.mdp.response.CheckNfcResponse;
import com.beltara.mdp.util.LogUtil;
import com.beltara.mdp.util.ResultCheckUtil;

public class CheckNfcTask extends AsyncTask<CheckNfcRequest, Void, CheckNfcResponse>{

    private Context mContext;

    private OnResultListener listener;

    private String waybillCode;

    public CheckNfcTask (Context context, OnResultListener listener, String waybillCode) {
        mContext = context;
        this.listener = listener;
        this.waybillCode = waybillCode;
    }

    /**
     * Any BaseException from the service becomes a response carrying its code and message, so
     * onPostExecute still reports it.
     */
    @Override
    protected CheckNfcResponse doInBackground(CheckNfcRequest... params) {

        LogUtil.i("ALCT", "CheckNfcTask --- CheckNfcTask...doInBackground");

        CheckNfcResponse response;

        try {
            NfcService service = new NfcService();

            // Only the first request is used, so execute must be given at least one; the waybill
            // code comes from the constructor.
            response = service.checkNfc(mContext, params[0], waybillCode);
        } catch (BaseException e) {
            response = new CheckNfcResponse();
            response.setErrorCode(e.getCode());
            response.setErrorMessage(e.getMessage());
        }


        return response;
    }

    @Override
    protected void onPostExecute(CheckNfcResponse response) {

        LogUtil.i("ALCT", "CheckNfcTask --- CheckNfcTask...onPostExecute");

        // Every branch calls the listener directly, so the caller must supply a non-null one.
        if (null == response) {
            LogUtil.e("ALCT", "CheckNfcTask --- Check nfc task failed.");

            // A null response has no service code, so the generic SS000000 code and retry message
            // are reported instead.
            listener.onFailure("SS000000", "出了点小问题啦，请稍后重试~");

        } else {

            LogUtil.i("ALCT", "CheckNfcTask --- CheckNfcTask result is " + response.isMatch());
            
            if (ResultCheckUtil.isSuccess(response.getErrorCode())) {
                // A successful code alone is not enough: a valid reply whose isMatch is false
                // still fails, with code OB010502.
                if (!response.isMatch()) {
                    LogUtil.e("ALCT", "CheckNfcTask --- nfc is not match.");

                    listener.onFailure("OB010502", "NFC与运单不匹配");

                } else {
                    LogUtil.i("ALCT", "CheckNfcTask --- CheckNfcTask succeed..");

                    listener.onSuccess();
                }
            } else {
                LogUtil.e("ALCT", "CheckNfcTask --- The error message is " + response.getErrorMessage());

                listener.onFailure(response.getErrorCode(), response.getErrorMessage());
            }
        }
    }
}
