/*
 * Gson model for one shipment in a shipment reply, with its own code and message beside its
 * identifiers, pickup date and distance.
 */
package com.beltara.mdp.response;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 每个运单的数据
 */
@Getter
@ToString
@EqualsAndHashCode
public class RunningShipmentResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    @SerializedName("shipmentCode")
    private String shipmentCode;

    @SerializedName("customerShipmentCode")
    private String customerShipmentCode;

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("pickupDate")
    private String pickupDate;

    @SerializedName("enterpriseCode")
    private String enterpriseCode;

    /**
     * A missing "distance" key leaves the primitive default of 0.0.
     */
    @SerializedName("distance")
    private double distance;
}
