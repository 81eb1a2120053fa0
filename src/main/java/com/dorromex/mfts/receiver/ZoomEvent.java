package com.dorromex.mfts.receiver;

/**
 * 放大倍数事件
 */
public class ZoomEvent {
    /**
     * Carried as the payload of the event; the constructor and setter are the only writers.
     */
    private boolean isZppm;

    public ZoomEvent(boolean isZppm) {
        this.isZppm = isZppm;
    }

    public boolean isZppm() {
        return isZppm;
    }

    public void setZppm(boolean zppm) {
        isZppm = zppm;
    }
}
