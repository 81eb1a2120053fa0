/*
 * Gson model for a whole shipment reply: a list of RunningShipmentResponse items under "data",
 * plus a code and message for the reply as a whole.
 */
package com.beltara.mdp.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 所有运单的数据
 */
@Getter
@ToString
@EqualsAndHashCode
public class RunningShipmentsResponse {

    @SerializedName("data")
    private List<RunningShipmentResponse> data;

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;
}
