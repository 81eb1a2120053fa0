// Stand-in for Baidu map's InfoWindow (com.baidu.mapapi.map), not available here: a view shown at a
// point, yOffset pixels from it (negative = above); nothing is drawn, so none of it is kept.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    public InfoWindow(View view, LatLng position, int yOffset) {
    }
}
