// Stand-in for Baidu location's BDLocation (com.baidu.location), not available here: one fix, filled
// by LocationClient from Android's location and (when asked for) its geocoder.
package com.baidu.location;

public class BDLocation {
    double latitude;
    double longitude;
    float direction;
    String province;
    String city;
    String district;
    String street;
    String addrStr;
    String locationDescribe;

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
