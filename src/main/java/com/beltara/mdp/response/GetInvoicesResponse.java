package com.beltara.mdp.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 * One page of an enterprise's invoices; handed whole to the caller of GetInvoicesTask.
 */
@Getter
@ToString(callSuper = true)
public class GetInvoicesResponse extends BaseResponse {

    @SerializedName("invoices")
    private List<Invoice> invoices;

    @Getter
    @ToString
    public static class Invoice {

        /**
         * 司机发票码
         */
        @SerializedName("driverInvoiceCode")
        private String driverInvoiceCode;

        /**
         * 0 = waiting for the driver's confirmation, 1 = confirmed.
         */
        @SerializedName("status")
        private int status;
    }
}
