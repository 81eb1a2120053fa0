package com.dorromex.mfts.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.dorromex.mfts.base.MyApplication;

import java.io.File;

/**
 * 拍摄视频
 */
public class PickUpGoodsUtils {

    public static final int TAKE_VIDEO_REQUEST_CODE = 19001;
    /**
     * 正在录制 / 最近录制的视频文件；onActivityResult(19001) 从这里取路径
     */
    public static File fileImagePath;

    private static final PickUpGoodsUtils instance = new PickUpGoodsUtils();

    private PickUpGoodsUtils() {
    }

    public static PickUpGoodsUtils getInstance() {
        return instance;
    }

    /**
     * 打开系统相机录像（最长 15 秒），录到 fileImagePath，结果以 19001 返回
     */
    public void openZKCamera(Activity activity) {
        // Every call creates a fresh, timestamp-named file and overwrites fileImagePath, so only
        // the latest recording's path is kept.
        fileImagePath = new File(videoDir(activity), "VID_" + System.currentTimeMillis() + ".mp4");
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileImagePath));
        // EXTRA_DURATION_LIMIT is given in seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        activity.startActivityForResult(intent, TAKE_VIDEO_REQUEST_CODE);
    }

    /**
     * 新建压缩后视频的目标文件，返回路径
     */
    public String createTargetFile() {
        Context context = MyApplication.getInstances();
        return new File(videoDir(context), "VID_COMPRESS_" + System.currentTimeMillis() + ".mp4").getPath();
    }

    public boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        // Returns false for a missing path or a directory; only regular files are deleted.
        return file.isFile() && file.delete();
    }

    private static File videoDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // getExternalFilesDir returns null when external storage is unavailable; videos then go to
        // an internal "video" directory.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "video");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
