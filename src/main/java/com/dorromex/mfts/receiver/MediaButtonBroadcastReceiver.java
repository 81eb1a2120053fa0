/*
 * Handles broadcasts it is registered for by writing one debug log line; the intent's contents are
 * never read.
 */
package com.dorromex.mfts.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MediaButtonBroadcastReceiver extends BroadcastReceiver {
    public MediaButtonBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d("flag", "onReceive:bluetooth ");
    }
}
