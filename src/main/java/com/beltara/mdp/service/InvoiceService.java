package com.beltara.mdp.service;

import android.content.Context;
import android.net.Uri;

import com.beltara.mdp.b.ConfirmInvoiceRequest;
import com.beltara.mdp.response.BaseResponse;
import com.beltara.mdp.response.GetInvoicesResponse;

public class InvoiceService {

    /**
     * The driver confirms the invoice of consignor {@code enterpriseCode}: null on success (as
     * ConfirmInvoiceTask reads it), otherwise the failure.
     */
    public static BaseResponse confirmInvoice(Context context, String enterpriseCode, ConfirmInvoiceRequest request) {
        BaseResponse response = PlatformClient.call(context, "POST",
                "enterprises/" + Uri.encode(enterpriseCode) + "/invoices/confirm", request, BaseResponse.class);
        return response == null || !response.hasError() ? null : response;
    }

    /**
     * One page (pageNo from 1) of the consignor's invoices with the given status (0 = waiting for
     * confirmation, 1 = confirmed).
     */
    public static GetInvoicesResponse getInvoices(Context context, String enterpriseCode, int status, int pageNo,
                                                  int pageSize) {
        return PlatformClient.call(context, "GET", "enterprises/" + Uri.encode(enterpriseCode)
                + "/invoices?status=" + status + "&pageNo=" + pageNo + "&pageSize=" + pageSize,
                null, GetInvoicesResponse.class);
    }
}
