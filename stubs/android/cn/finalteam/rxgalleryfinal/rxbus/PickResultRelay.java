// Part of the stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal), which is not served here.
// The library's own gallery screen is replaced by the system picker: a headless fragment starts the
// picker intent, turns the returned Uri into a file path and hands it to the waiting subscriber.
package cn.finalteam.rxgalleryfinal.rxbus;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

public class PickResultRelay extends Fragment {
    private static final String TAG = "rxgalleryfinal_relay";
    private static final int REQUEST_PICK = 19002;

    private static RxBusResultDisposable<?> pending;
    private static boolean radio;

    /** Opens the picker; radio selects an ImageRadioResultEvent, else an ImageMultipleResultEvent. */
    public static void start(Activity activity, Intent intent, RxBusResultDisposable<?> subscriber, boolean radio) {
        pending = subscriber;
        PickResultRelay.radio = radio;
        FragmentManager fm = activity.getFragmentManager();
        PickResultRelay relay = (PickResultRelay) fm.findFragmentByTag(TAG);
        if (relay == null) {
            relay = new PickResultRelay();
            fm.beginTransaction().add(relay, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        try {
            relay.startActivityForResult(intent, REQUEST_PICK);
        } catch (RuntimeException e) {
            pending = null;
            Log.e(TAG, "no picker", e);
        }
    }

    /** Hands the chosen file's path to the waiting subscriber; false when none waits. */
    @SuppressWarnings("unchecked")
    public static boolean deliver(String path) {
        RxBusResultDisposable<Object> subscriber = (RxBusResultDisposable<Object>) pending;
        pending = null;
        if (subscriber == null || path == null) {
            return false;
        }
        // Multiple mode still hands over a single file, unlike RxGalleryFinal's gallery, which
        // returns every image chosen.
        Object event = radio ? new ImageRadioResultEvent(new ImageCropBean(path))
                : new ImageMultipleResultEvent(Collections.singletonList(new MediaBean(path)));
        try {
            subscriber.onEvent(event);
        } catch (Exception e) {
            Log.e(TAG, "onEvent", e);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            deliver(pathOf(getActivity(), data.getData()));
        } else {
            pending = null;
        }
    }

    /** file: Uris give their path; content: Uris their DATA column, else a copy in the cache dir. */
    private static String pathOf(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && !c.isNull(0) && new File(c.getString(0)).canRead()) {
                return c.getString(0);
            }
        } catch (RuntimeException ignored) {
            // no DATA column: copy the content below
        }
        File out = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
            return out.getPath();
        } catch (Exception e) {
            Log.e(TAG, "cannot read " + uri, e);
            return null;
        }
    }
}
