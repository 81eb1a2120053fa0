// Stand-in for JPush's JPushMessageReceiver (cn.jpush.android.service), a push service not available
// here: a BroadcastReceiver that ignores what it receives (no push server sends anything).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
