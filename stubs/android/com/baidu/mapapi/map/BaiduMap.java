// Stand-in for Baidu map's BaiduMap (com.baidu.mapapi.map), a renderer not available here: it draws
// nothing and keeps the overlays, the info window and the map status it was given, so a caller can
// read what was drawn. Animated changes take effect at once.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private InfoWindow infoWindow;
    private MapStatus mapStatus = new MapStatus(null, 12f);

    BaiduMap() {
    }

    /** Removes every overlay and the info window; the map status stays. */
    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    /**
     * Returns nothing, unlike the SDK, which returns the created overlays.
     */
    public void addOverlays(List<OverlayOptions> options) {
        overlays.addAll(options);
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    public List<OverlayOptions> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }
}
