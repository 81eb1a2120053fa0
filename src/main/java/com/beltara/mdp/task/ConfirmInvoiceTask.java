/*
 * Confirms an invoice for an enterprise on a background thread through the static
 * InvoiceService.confirmInvoice, then tells an optional OnResultListener the outcome on the main
 * thread. A non-null response counts as a failure only when hasError() is true.
 */
package com.beltara.mdp.task;

import android.content.Context;
import android.os.AsyncTask;

import com.beltara.mdp.service.InvoiceService;
import com.beltara.mdp.b.ConfirmInvoiceRequest;
import com.beltara.mdp.callback.OnResultListener;
import com.beltara.mdp.response.BaseResponse;
import com.beltara.mdp.util.LogUtil;

public class ConfirmInvoiceTask extends AsyncTask<ConfirmInvoiceRequest, Void, BaseResponse> {

    private Context mContext;

    private OnResultListener listener;

    private String enterpriseCode;

    public ConfirmInvoiceTask(Context context, String enterpriseCode, OnResultListener listener) {
        mContext = context;
        this.listener = listener;
        this.enterpriseCode = enterpriseCode;
    }

    @Override
    protected BaseResponse doInBackground(ConfirmInvoiceRequest... confirmInvoiceRequests) {

        LogUtil.i("ALCT", "ConfirmInvoiceTask --- doInBackground");

        // Only the first request in the varargs is sent; the enterprise code comes from the
        // constructor, not from the execute arguments.
        return InvoiceService.confirmInvoice(mContext, enterpriseCode, confirmInvoiceRequests[0]);
    }

    @Override
    protected void onPostExecute(BaseResponse response) {

        LogUtil.i("ALCT", "ConfirmInvoiceTask --- onPostExecute");

        // a null response means the confirmation succeeded
        if (null == response) {
            LogUtil.i("ALCT", "ConfirmInvoiceTask --- succeed");
            if (null != listener) {
                listener.onSuccess();
            }
        } else if (response.hasError()) {
            LogUtil.e("ALCT", "ConfirmInvoiceTask --- failed, error message is " + response.getErrorMessage());
            if (null != listener) {
                listener.onFailure(response.getErrorCode(), response.getErrorMessage());
            }
        }
    }
}
