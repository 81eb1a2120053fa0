/*
 * Extends Location with a shipment code, an operation type and a list of Goods sign details, each
 * serialized under its own name. Because callSuper is false, equality ignores the inherited
 * location fields.
 */
package com.beltara.mdp.b;

import com.beltara.mdp.model.Goods;
import com.beltara.mdp.model.Location;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class OperateShipmentRequest extends Location {

    /**
     * 订单
     */
    @SerializedName("shipmentCode")
    private String shipmentCode;

    /**
     * 操作类型
     */
    @SerializedName("operationType")
    private String operationType;

    /**
     * 签收详情
     */
    @SerializedName("signDetails")
    private List<Goods> signDetails;
}
