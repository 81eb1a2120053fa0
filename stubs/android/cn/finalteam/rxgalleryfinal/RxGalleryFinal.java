// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal), which is not served here: opens the
// system picker for images and delivers the chosen file's path to the subscriber (PickResultRelay).
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.PickResultRelay;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

public class RxGalleryFinal {
    private final Context context;
    private String mimeType = "image/*";
    private RxBusResultDisposable<ImageMultipleResultEvent> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    /** context must be an Activity: the result comes back through it. */
    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    public RxGalleryFinal image() {
        mimeType = "image/*";
        return this;
    }

    /** The system picker has no crop step; the file is delivered as chosen. */
    public RxGalleryFinal crop(boolean crop) {
        return this;
    }

    /** The system picker draws its own thumbnails. */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<ImageMultipleResultEvent> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
        PickResultRelay.start((Activity) context, intent, subscriber, false);
    }
}
