/*
 * Receives the push SDK's broadcasts and branches on the intent action. Each broadcast is logged
 * with its extras, a custom message is posted as a local notification, and a tap on an SDK
 * notification opens MainActivity with the original extras. printBundle runs first for every
 * action: it formats the extras and, when the EXTRA JSON carries them, stores jpush_type and
 * model_id in the type and modelId fields. For custom messages the notification id is refreshed
 * from Hawk's notifyId entry before show posts under it. Any Exception inside onReceive is caught
 * and logged rather than thrown out of the receiver.
 */
package com.dorromex.mfts.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dorromex.mfts.R;
import com.dorromex.mfts.retrofit.util.LogUtils;
import com.dorromex.mfts.view.home.MainActivity;
import com.orhanobut.hawk.Hawk;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = "JIGUANG-Example";

    /**
     * Notification id, which is also the PendingIntent request code in show. It starts at 0 and
     * changes only when the custom-message branch copies Hawk's notifyId into it.
     */
    int id = 0;

    /**
     * Both are set only by printBundle, from the EXTRA keys jpush_type and model_id. An absent,
     * empty or unparseable EXTRA leaves whatever values they already held.
     */
    private String type, modelId;

    private Intent intent;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // getExtras may return null. printBundle then fails on keySet, the catch below logs
            // it, and no branch runs.
            Bundle bundle = intent.getExtras();
            // printBundle also fills type and modelId from the EXTRA JSON.
            LogUtils.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // Hawk.get returns null when notifyId was never stored, and id then keeps its
                // current value (0 on a fresh instance). With 5 stored, the message is posted as
                // notification 5 and replaces any notification already shown under 5.
                if(Hawk.get("notifyId")!=null){
                    id = Hawk.get("notifyId", 0);
                }
                Log.d("flag", "onReceive: "+bundle.getString("cn.jpush.android.MESSAGE"));

                show(context,bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知");

                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 用户点击打开了通知");
                Intent mIntent = new Intent(context, MainActivity.class);
                // Forwards every extra, including the EXTRA JSON, so MainActivity can read what
                // the tapped notification carried.
                mIntent.putExtras(bundle);
                // NEW_TASK is required because a receiver's Context is not an Activity. CLEAR_TOP
                // finishes any activities above an existing MainActivity, so the user lands on it.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtils.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "[MyReceiver] onReceive failed: " + e);
        }

    }

    // 打印所有的 intent extra 数据
    private String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // Builds one "\nkey:..., value:..." line per extra. These two keys are read with the
            // typed getters that match how they are stored, and every other key goes through
            // Bundle.get and its toString.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // Without output, so a message with no EXTRA leaves type and modelId untouched.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Example: EXTRA {"jpush_type":"2","model_id":"17"} appends the lines
                    // key:cn.jpush.android.EXTRA, value: [jpush_type - 2] and value: [model_id -
                    // 17], and sets type to "2" and modelId to "17". Line order follows the
                    // JSONObject's key iteration.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                        if (myKey.equals("jpush_type")) {
                            type = json.optString(myKey);
                        }
                        if (myKey.equals("model_id")) {
                            modelId = json.optString(myKey);
                        }
                    }
                } catch (JSONException e) {
                    // Invalid JSON fails in the constructor before any key is read. Nothing from
                    // EXTRA is appended, the fields keep their old values, and the loop goes on to
                    // the remaining extras.
                    LogUtils.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * Shows the custom message text from the MESSAGE_RECEIVED branch as notification `id`;
     * tapping it opens MainActivity.
     */
    public void show(Context context, String msg) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        // On Android O and later a notification without a channel is not shown, so the "push"
        // channel is created and the builder is rebuilt with its id. Creating an existing channel
        // again does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("push", "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "push");
        }
        Intent mIntent = new Intent(context, MainActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // With FLAG_UPDATE_CURRENT and id as the request code, a later message under the same id
        // reuses the existing PendingIntent and updates it. FLAG_IMMUTABLE is required for
        // PendingIntents when targeting Android 12. setAutoCancel removes the notification when it
        // is tapped.
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(msg)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, mIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Reusing an id replaces the notification shown under it instead of adding a second one.
        manager.notify(id, builder.build());
    }
}
