// Stand-in for RxGalleryFinal's ImageCropBean (cn.finalteam.rxgalleryfinal), which is not served here:
// the single file chosen in radio (one-item) mode.
package cn.finalteam.rxgalleryfinal.bean;

public class ImageCropBean extends MediaBean {
    public ImageCropBean(String originalPath) {
        super(originalPath);
    }
}
