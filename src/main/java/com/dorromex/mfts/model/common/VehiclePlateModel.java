/*
 * A read-only plate-type option: an id and its display name, both strings.
 */
package com.dorromex.mfts.model.common;

/**
 * 车牌类型
 */
public class VehiclePlateModel {

    private String id;//ID
    private String plate_name;//车牌类型名称

    public String getId() {
        return id;
    }

    public String getPlate_name() {
        return plate_name;
    }
}
