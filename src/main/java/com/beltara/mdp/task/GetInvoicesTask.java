/*
 * Loads an enterprise's invoices through the static InvoiceService.getInvoices on a background
 * thread and passes the whole response to an optional OnDownloadResultListener on the main thread.
 * A null response fails with SS000000, a response with hasError() forwards its own code and
 * message, and any other response goes to onSuccess.
 */
package com.beltara.mdp.task;

import android.content.Context;
import android.os.AsyncTask;

import com.beltara.mdp.service.InvoiceService;
import com.beltara.mdp.callback.OnDownloadResultListener;
import com.beltara.mdp.response.GetInvoicesResponse;
import com.beltara.mdp.util.LogUtil;

public class GetInvoicesTask extends AsyncTask<Integer, Integer, GetInvoicesResponse> {

    private Context mContext;

    private OnDownloadResultListener listener;

    /**
     * The log prefix reads GetInvoiceListTask rather than this class name, so search the logs for
     * that text.
     */
    private static final String currentClassName = "GetInvoiceListTask --- ";

    private String enterpriseCode;

    public GetInvoicesTask(Context context, String enterpriseCode, OnDownloadResultListener listener) {
        mContext = context;
        this.listener = listener;
        this.enterpriseCode = enterpriseCode;
    }

    @Override
    protected GetInvoicesResponse doInBackground(Integer... integers) {

        LogUtil.i("ALCT", currentClassName + "doInBackground");

        // execute must be given at least three Integer arguments; they are passed in order after
        // the enterprise code from the constructor.
        return InvoiceService.getInvoices(mContext, enterpriseCode, integers[0], integers[1], integers[2]);
    }

    @Override
    protected void onPostExecute(GetInvoicesResponse response) {

        LogUtil.i("ALCT", currentClassName + "onPostExecute");

        if (null == response) {
            LogUtil.e("ALCT", currentClassName + "get invoice list failed");
            if (null != listener) {
                listener.onFailure("SS000000", "出了点小问题啦，请稍后重试~");
            }
        } else if (response.hasError()) {
            LogUtil.e("ALCT", currentClassName + "get invoice list failed");

            if (null != listener) {
                listener.onFailure(response.getErrorCode(), response.getErrorMessage());
            }
        } else {
            LogUtil.i("ALCT", currentClassName + "get invoice list succeed");
            if (null != listener) {
                // The full response object, not an extracted field, is handed to onSuccess.
                listener.onSuccess(response);
            }
        }
    }
}
