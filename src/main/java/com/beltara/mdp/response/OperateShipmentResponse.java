/*
 * Gson reads a single shipment from the "data" key, while error state comes from the inherited
 * BaseResponse fields.
 */
package com.beltara.mdp.response;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode(callSuper = false)
public class OperateShipmentResponse extends BaseResponse{
    @SerializedName("data")
    private RunningShipmentResponse data;
}
