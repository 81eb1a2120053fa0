// Stand-in for Baidu location's BDLocation (com.baidu.location), not available here: one fix, filled
// by LocationClient from Android's location and (when asked for) its geocoder, or a failed result.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGPSLocation = 61;
    /** No location could be had (no permission, no provider); the coordinates are 4.9E-324. */
    public static final int TypeCriteriaException = 62;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    int locType;
    double latitude;
    double longitude;
    float direction;
    String province;
    String city;
    String district;
    String street;
    String addrStr;
    String locationDescribe;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Heading in degrees. */
    public float getDirection() {
        return direction;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** "在X附近", X being the nearest named place. */
    public String getLocationDescribe() {
        return locationDescribe;
    }
}
