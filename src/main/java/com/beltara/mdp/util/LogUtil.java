package com.beltara.mdp.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each line to logcat and appends it to the SDK's log file, which UploadLogTask sends to
 * the platform. The file lives in the app's files directory; it is known once an SDK call has
 * handed a Context to {@link #logFile(Context)} (ConfigDao does on every use), and lines logged
 * before that go to logcat only.
 */
public class LogUtil {

    private static final String LOG_FILE = "mdp_log.txt";

    private static final SimpleDateFormat lineTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private static File file;

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
        write("I", tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
        write("W", tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
        write("E", tag, msg);
    }

    public static synchronized File logFile(Context context) {
        file = new File(context.getApplicationContext().getFilesDir(), LOG_FILE);
        return file;
    }

    private static synchronized void write(String level, String tag, String msg) {
        if (file == null) {
            return;
        }
        String line = lineTime.format(new Date()) + " " + level + "/" + tag + ": " + msg + "\n";
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("ALCT", "write log file failed: " + e);
        }
    }

    /**
     * The whole log file (empty when there is none).
     */
    public static synchronized byte[] readLog(Context context) throws IOException {
        File f = logFile(context);
        if (!f.exists()) {
            return new byte[0];
        }
        byte[] data = new byte[(int) f.length()];
        try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
            in.readFully(data);
        }
        return data;
    }

    /**
     * Drops the first {@code length} bytes, the part already sent; lines written since stay.
     */
    public static synchronized void removeLog(Context context, int length) throws IOException {
        byte[] all = readLog(context);
        try (OutputStream out = new FileOutputStream(file, false)) {
            out.write(Arrays.copyOfRange(all, Math.min(length, all.length), all.length));
        }
    }
}
