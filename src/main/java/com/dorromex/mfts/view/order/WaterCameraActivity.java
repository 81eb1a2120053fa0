/*
 * Runs a full-screen camera. The camera is opened in onResume and released in onPause, while the
 * preview surface reports its own life cycle through SurfaceHolder.Callback; whichever of the two
 * becomes ready second starts the preview. ZoomEvents delivered over EventBus change the zoom one
 * step at a time. A tap on the button captures a JPEG, savePhoto turns it upright and stamps it,
 * and the saved path goes back to the caller before the activity finishes.
 */
package com.dorromex.mfts.view.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.mfts.R;
import com.dorromex.mfts.base.BaseActivity;
import com.dorromex.mfts.receiver.ZoomEvent;
import com.dorromex.mfts.utils.GetTime;
import com.dorromex.mfts.weight.MySurfaceView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * 水印相机：预览画面上双指缩放（MySurfaceView 发出 ZoomEvent），拍照后把 "title"、"plate" 和拍摄时间
 * 画在照片上，保存后以 "imageLocalPath" 返回 RESULT_OK（请求码 1118）。
 */
public class WaterCameraActivity extends BaseActivity implements SurfaceHolder.Callback {
    @BindView(R.id.surfaceView)
    MySurfaceView surfaceView;
    @BindView(R.id.tv_take_photo)
    TextView tvTakePhoto;

    /**
     * Null whenever no camera is held: before onResume, after onPause, or when opening failed.
     * Every use checks for null first.
     */
    private Camera camera;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume reads it to decide whether it can
     * start the preview itself.
     */
    private boolean surfaceReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_camera);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        // Registration lets event(ZoomEvent) receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open throws a RuntimeException when the camera cannot be opened, for example
            // while another app holds it. The catch leaves camera null, so zoom and capture then
            // do nothing.
            camera = Camera.open();
            // 页面竖屏，后置摄像头的画面横向，预览和照片都转 90 度
            camera.setDisplayOrientation(90);
            // If the surface does not exist yet, surfaceCreated starts the preview once it does.
            if (surfaceReady) startPreview(surfaceView.getHolder());
        } catch (RuntimeException e) {
            camera = null;
            showToast("相机打开失败");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            camera.stopPreview();
            // Releasing in onPause frees the camera for other apps while this one is in the
            // background; onResume opens it again.
            camera.release();
            camera = null;
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            showToast("相机预览失败");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // Only the preview stops here; the camera stays open until onPause.
        if (camera != null) camera.stopPreview();
    }

    /**
     * 双指张开放大一级，捏合缩小一级，限制在 0 到最大倍数之间。
     */
    @Subscribe
    public void event(ZoomEvent event) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) return;
        // One step per event. At zoom 3 with a maximum of 10, zoom-in sets 4. At 10, zoom-in would
        // give 11, which fails the range check, so nothing changes.
        int zoom = parameters.getZoom() + (event.isZoomIn() ? 1 : -1);
        if (zoom < 0 || zoom > parameters.getMaxZoom()) return;
        parameters.setZoom(zoom);
        camera.setParameters(parameters);
    }

    @OnClick(R.id.tv_take_photo)
    public void onViewClicked() {
        if (camera == null) return;
        // Disabled so that a second tap cannot call takePicture before this capture's callback has
        // run.
        tvTakePhoto.setEnabled(false);
        // Only the JPEG callback is passed, so data holds JPEG bytes.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                tvTakePhoto.setEnabled(true);
                String path = savePhoto(data);
                if (path == null) {
                    showToast("拍照失败");
                    // The preview stops after takePicture, so it is restarted for another try. The
                    // camera used here is the callback's parameter, which hides the field.
                    camera.startPreview();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("imageLocalPath", path);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 旋转照片并画上水印，存为 JPEG，返回文件路径；照片无法解码或写入失败时返回 null。
     */
    private String savePhoto(byte[] data) {
        Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (picture == null) return null;
        // Width and height are swapped: a 4000×3000 frame gives a 3000×4000 photo.
        Bitmap photo = Bitmap.createBitmap(picture.getHeight(), picture.getWidth(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // Rotating by 90 maps x into -3000..0 for that frame, and translating by the picture
        // height (3000) shifts it back to 0..3000.
        matrix.postTranslate(picture.getHeight(), 0);
        canvas.drawBitmap(picture, matrix, null);
        // The source is freed right after it is drawn, so only one full-size bitmap is held while
        // the text is added.
        picture.recycle();

        String time = GetTime.getInstance().Format(new Date(), 2);
        // A missing extra stays in the array as null. It is skipped when drawing but still takes a
        // line slot, so the other lines keep their positions.
        String[] lines = {getIntent().getStringExtra("title"), getIntent().getStringExtra("plate"), time};
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Text size scales with width: a photo 3000 px wide gives 125 px text and a line height of
        // 175 px.
        paint.setTextSize(photo.getWidth() / 24f);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        float lineHeight = paint.getTextSize() * 1.4f;
        // With three lines and a height of 4000 px, y starts at 3475. Each pass adds 175 and draws
        // half a line higher, so the baselines fall at 3562.5, 3737.5 and 3912.5, indented from
        // the left by one text size.
        float y = photo.getHeight() - lineHeight * lines.length;
        for (String line : lines) {
            y += lineHeight;
            if (line != null) canvas.drawText(line, paint.getTextSize(), y - lineHeight / 2, paint);
        }

        // The file goes in the app's own pictures directory, and the millisecond timestamp keeps
        // names apart between captures.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "water_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            // Runs on both the success and the failure path, after compress has written the file.
            photo.recycle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
