/*
 * A read-only track point. Latitude, longitude and heading all arrive as strings, so users must
 * parse them before any numeric use.
 */
package com.dorromex.mfts.model.common;

/**
 * 车辆位置（轨迹点）
 */
public class LocationModel {

    private String lat;//纬度
    private String lon;//经度
    private String drc;//方向（度）

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getDrc() {
        return drc;
    }
}
