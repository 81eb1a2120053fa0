/*
 * Mutable event holding one boolean, set by the constructor or setZoomIn and read back through
 * isZoomIn.
 */
package com.dorromex.mfts.receiver;

/**
 * 放大倍数事件
 */
public class ZoomEvent {
    private boolean isZoomIn;

    public ZoomEvent(boolean isZoomIn) {
        this.isZoomIn = isZoomIn;
    }

    public boolean isZoomIn() {
        return isZoomIn;
    }

    public void setZoomIn(boolean zoomIn) {
        isZoomIn = zoomIn;
    }
}
