package com.beltara.mdp.response;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.ToString;

/**
 * Whether the NFC tag belongs to the shipment.
 */
@Getter
@ToString(callSuper = true)
public class CheckNfcResponse extends BaseResponse {

    @SerializedName("match")
    private boolean match;
}
