// Stand-in for Baidu map's OverlayOptions (com.baidu.mapapi.map), not available here: something drawn
// on the map (MarkerOptions, PolylineOptions).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
