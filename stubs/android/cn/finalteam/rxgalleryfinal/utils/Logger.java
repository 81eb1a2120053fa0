// Stand-in for RxGalleryFinal's Logger (cn.finalteam.rxgalleryfinal), which is not served here.
package cn.finalteam.rxgalleryfinal.utils;

import android.util.Log;

public class Logger {
    public static void i(String msg) {
        Log.i("RxGalleryFinal", msg);
    }
}
