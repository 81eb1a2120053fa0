// Stand-in for RxGalleryFinal's MediaBean (cn.finalteam.rxgalleryfinal), which is not served here:
// one picked file, by its path on the device.
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {
    private final String originalPath;

    public MediaBean(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
