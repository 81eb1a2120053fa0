/*
 * Holds a driver invoice code and an enterprise code; Lombok generates the accessors and Gson
 * serializes both fields under their own names.
 */
package com.beltara.mdp.b;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ConfirmInvoiceRequest {
    /**
     * 司机发票码
     */
    @SerializedName("driverInvoiceCode")
    private String driverInvoiceCode;

    /**
     * 托运单位代码
     */
    @SerializedName("enterpriseCode")
    private String enterpriseCode;
}
