/*
 * Schedules UploadLogTask on a background Timer at the interval set in ConfigDao, but only if the
 * network condition holds when start is called. The Wi-Fi-only setting decides whether any
 * available network or only a connected Wi-Fi network qualifies. Like the other upload timers, it
 * is a lazily created singleton whose start replaces any earlier schedule. The network is checked
 * once per start, not on each tick, so a later change in connection has no effect until start runs
 * again.
 */
package com.beltara.mdp.c;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.beltara.mdp.dao.ConfigDao;
import com.beltara.mdp.task.UploadLogTask;
import com.beltara.mdp.util.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class LogUploadTimer {
    private static Timer timer;
    private static LogUploadTimer instance;
    private Context context;

    private static TimerTask timerTask;

    private LogUploadTimer() {
    }

    public static synchronized LogUploadTimer getInstance() {
        if (instance == null) {
            instance = new LogUploadTimer();
        }
        return instance;
    }

    public void start(Context context) {
        this.context = context;
        stopUploadTimer();
        startUploadTimer();
    }

    /**
     * Reads the interval and the Wi-Fi flag on each start. If the network check fails, the Timer
     * is created but gets no task, so nothing uploads until the next start.
     */
    private void startUploadTimer() {
        LogUtil.i("ALCT", "start upload log timer...");
        timer = new Timer();
        timerTask = new TimerTask() {

            @Override
            public void run() {
                LogUtil.i("ALCT", "run upload log task ..");
                new UploadLogTask(context).execute();
            }
        };
        ConfigDao configDao = new ConfigDao();
        int uploadLogInterval = configDao.getLogUploadInterval(context);
        boolean onlyWiFi = configDao.isLogUploadOnlyWifi(context);
        LogUtil.i("ALCT", "The upload log interval is:" + uploadLogInterval + ", onlyWifi is:" + onlyWiFi);
        if (shouldUpload(onlyWiFi)) {
            // A zero delay uploads at once. The interval is the period in milliseconds and must be
            // positive, or schedule throws IllegalArgumentException.
            timer.schedule(timerTask, 0, uploadLogInterval);
        } else {
            LogUtil.w("ALCT", "can not upload log, onlyWifi is " + onlyWiFi + "isNetworkConnected " + isNetworkConnected());
        }
    }

    /**
     * Also ends the idle Timer left behind when the network check failed.
     */
    public void stopUploadTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * With onlyWiFi set, only a connected Wi-Fi network is accepted; without it, any
     * active network is enough.
     */
    private boolean shouldUpload(boolean onlyWiFi) {
        // For example, with onlyWiFi false on mobile data the first clause is true. With onlyWiFi
        // true on the same connection, isWifiConnected returns false, so nothing is scheduled.
        return (!onlyWiFi && isNetworkConnected()) || (onlyWiFi && isWifiConnected());
    }

    /**
     * Checks only the active network with isAvailable, a weaker test than the isConnected used for
     * Wi-Fi. Returns false when there is no Context or no active network.
     */
    private boolean isNetworkConnected() {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Returns false when there is no Context or when no Wi-Fi entry is found.
     */
    private boolean isWifiConnected() {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Looks up the Wi-Fi network by type; switched on but not connected does not count.
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo != null) {
                return wifiInfo.isConnected();
            }
        }
        return false;
    }


}
