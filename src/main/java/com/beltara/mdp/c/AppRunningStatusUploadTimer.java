/*
 * Runs UploadAppStatusTask on a background Timer at once and then every five minutes, through a
 * lazily created singleton. start records the Context and restarts the schedule, so repeated calls
 * replace the old Timer instead of adding a second one. stopUploadTimer cancels the schedule.
 */
package com.beltara.mdp.c;

import android.content.Context;

import com.beltara.mdp.task.UploadAppStatusTask;
import com.beltara.mdp.util.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class AppRunningStatusUploadTimer {
    /**
     * Timer and task are static while the Context belongs to the instance; with a single instance
     * they form one shared schedule.
     */
    private static Timer timer;
    private static AppRunningStatusUploadTimer instance;
    private Context context;

    private static TimerTask timerTask;

    private AppRunningStatusUploadTimer() {
    }

    public static synchronized AppRunningStatusUploadTimer getInstance() {
        if (instance == null) {
            instance = new AppRunningStatusUploadTimer();
        }
        return instance;
    }

    public void start(Context context) {
        this.context = context;
        stopUploadTimer();
        startUploadTimer();
    }


    /**
     * Callers normally go through start, which stops any earlier schedule before this creates a
     * new one.
     */
    public void startUploadTimer() {
        LogUtil.i("ALCT", "Enter AppRunningStatusUploadTimer-startUploadTimer()...");
        timer = new Timer();
        timerTask = new TimerTask() {

            @Override
            public void run() {
                LogUtil.i("ALCT", "run upload app running status task ..");
                // Each tick builds a new task with the Context stored by the latest start.
                new UploadAppStatusTask(context).execute();
            }
        };
        //APP运行状态上传任务延期 0s 开始执行， 5分钟执行一次
        timer.schedule(timerTask, 0, 5 * 60 *1000);
    }



    /**
     * Cancels the task and then the Timer, which ends the Timer's thread; purge drops cancelled
     * tasks from the queue. Nulling both lets a later start create fresh ones, and the method does
     * nothing when nothing is scheduled.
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
