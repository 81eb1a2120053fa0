// Stand-in for Baidu map's BitmapDescriptor (com.baidu.mapapi.map), not available here: a marker icon,
// made from a drawable resource; nothing is drawn, so the resource is not kept.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    BitmapDescriptor(int resourceId) {
    }
}
