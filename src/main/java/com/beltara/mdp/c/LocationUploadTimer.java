/*
 * Periodically runs UploadLocationTask on a background Timer, starting at once and repeating at
 * the interval read from ConfigDao. A lazily created singleton holds the Context. start stops any
 * existing schedule before it creates a new one, so only the latest start's schedule and interval
 * are active.
 */
package com.beltara.mdp.c;

import android.content.Context;

import com.beltara.mdp.dao.ConfigDao;
import com.beltara.mdp.task.UploadLocationTask;
import com.beltara.mdp.util.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class LocationUploadTimer {
    private static Timer timer;
    private static LocationUploadTimer instance;
    private Context context;

    private static TimerTask timerTask;

    private LocationUploadTimer() {
    }

    public static synchronized LocationUploadTimer getInstance() {
        if (instance == null) {
            instance = new LocationUploadTimer();
        }
        return instance;
    }

    public void start(Context context) {
        this.context = context;
        stopUploadTimer();
        startUploadTimer();
    }

    private void startUploadTimer() {
        LogUtil.i("ALCT", "enter method start upload location timer..");
        timer = new Timer();
        timerTask = new TimerTask() {

            @Override
            public void run() {
                LogUtil.i("ALCT", "run upload location task...");
                new UploadLocationTask(context).execute();
            }
        };
        ConfigDao configDao = new ConfigDao();
        // The interval is read once per start and passed to Timer.schedule as a period in
        // milliseconds. A changed setting takes effect only on the next start, and zero or less
        // makes schedule throw IllegalArgumentException.
        int uploadInterval = configDao.getLocationUploadInterval(context);
        LogUtil.i("ALCT", "The location uploadInterval is:" + uploadInterval);
        timer.schedule(timerTask, 0, uploadInterval);
    }

    /**
     * Cancels and drops the task and the Timer, and does nothing when neither exists. start relies
     * on it before each new schedule.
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
}
