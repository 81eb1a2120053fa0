// Stand-in for RxGalleryFinal's ImageLoaderType (cn.finalteam.rxgalleryfinal), which is not served here.
// The system picker draws its own thumbnails, so the loader choice is ignored.
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    GLIDE
}
