// Stand-in for Baidu map's BitmapDescriptorFactory (com.baidu.mapapi.map), not available here.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
