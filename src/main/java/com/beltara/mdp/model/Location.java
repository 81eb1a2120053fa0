package com.beltara.mdp.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Location fields as the platform receives them (in OperateShipmentRequest and MDPLocation).
 */
@Data
public class Location {

    /**
     * Formatted with DateUtil.dateFormat.
     */
    @SerializedName("locationTime")
    private String locationTime;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("locationType")
    private int locationType;
}
