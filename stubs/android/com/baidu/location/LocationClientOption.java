// Stand-in for Baidu location's LocationClientOption (com.baidu.location), not available here: the
// settings LocationClient follows (scan span, coordinate type, GPS, address and description); the
// others have no effect on a device that only reads Android's last known locations.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    boolean openGps;
    String coorType;
    int scanSpan;
    boolean needAddress;
    boolean needLocationDescribe;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** "bd09ll" gives BD-09 points; any other type the device's WGS-84 points as they are. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setAddrType(String addrType) {
        this.needAddress = "all".equals(addrType);
    }

    public void setLocationMode(LocationMode mode) {
    }

    /** Milliseconds between fixes; under 1000 means a single fix. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedAltitude(boolean needAltitude) {
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }

    public void setIsNeedLocationPoiList(boolean needLocationPoiList) {
    }

    /**
     * Ignored, so mock fixes pass; the SDK drops simulated GPS unless enabled.
     */
    public void setEnableSimulateGps(boolean enableSimulateGps) {
    }

    public void disableCache(boolean disable) {
    }
}
