// Stand-in for Baidu map's BitmapDescriptor (com.baidu.mapapi.map), not available here: a marker icon,
// kept as the drawable resource it came from.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
