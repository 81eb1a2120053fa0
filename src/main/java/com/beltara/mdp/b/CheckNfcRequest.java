/*
 * Carries an NFC tag id and a shipment code, which Gson serializes under the keys nfcId and
 * shipmentCode.
 */
package com.beltara.mdp.b;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CheckNfcRequest {
    /**
     * nfc信息
     */
    @SerializedName("nfcId")
    private String nfcId;

    /**
     * 运单号
     */
    @SerializedName("shipmentCode")
    private String shipmentCode;

}
