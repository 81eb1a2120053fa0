/*
 * Extends Image with a shipment code and an image type. Because callSuper is false, equals and
 * hashCode compare only these two fields and ignore those inherited from Image.
 */
package com.beltara.mdp.b;

import com.beltara.mdp.model.Image;
import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class OperateImageRequest extends Image {

    /**
     * 订单
     */
    @SerializedName("shipmentCode")
    private String shipmentCode;

    /**
     * 影像类型
     */
    @SerializedName("imageType")
    private String imageType;
}
