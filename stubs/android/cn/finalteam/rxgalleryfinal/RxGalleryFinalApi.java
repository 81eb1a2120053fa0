// Stand-in for RxGalleryFinalApi (cn.finalteam.rxgalleryfinal), which is not served here: the camera
// (result to the caller's onActivityResult under TAKE_IMAGE_REQUEST_CODE, file in fileImagePath) and
// a one-item system picker whose chosen path goes to the subscriber (PickResultRelay).
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;

import cn.finalteam.rxgalleryfinal.rxbus.PickResultRelay;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

public class RxGalleryFinalApi {
    public static final int TAKE_IMAGE_REQUEST_CODE = 19001;
    /** The file the last openZKCamera call asked the camera to write. */
    public static File fileImagePath;

    private final Activity activity;
    private String mimeType = "image/*";
    private RxBusResultDisposable<ImageRadioResultEvent> subscriber;

    private RxGalleryFinalApi(Activity activity) {
        this.activity = activity;
    }

    /** A fresh request for this activity on every call. */
    public static RxGalleryFinalApi getInstance(Activity activity) {
        return new RxGalleryFinalApi(activity);
    }

    /** type 702 picks a video, any other type an image; one item is chosen whatever mt says. */
    public RxGalleryFinalApi setType(int type, int mt) {
        mimeType = type == 702 ? "video/*" : "image/*";
        return this;
    }

    public RxGalleryFinalApi setVDRadioResultEvent(RxBusResultDisposable<ImageRadioResultEvent> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public void open() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
        PickResultRelay.start(activity, intent, subscriber, true);
    }

    /** Starts the camera from an Activity; returns the request code, or -1 when it can't start. */
    public static int openZKCamera(Object from) {
        if (!(from instanceof Activity)) {
            return -1;
        }
        Activity activity = (Activity) from;
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        fileImagePath = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileImagePath));
        try {
            activity.startActivityForResult(intent, TAKE_IMAGE_REQUEST_CODE);
        } catch (RuntimeException e) {
            Log.e("RxGalleryFinal", "no camera", e);
            return -1;
        }
        return TAKE_IMAGE_REQUEST_CODE;
    }
}
