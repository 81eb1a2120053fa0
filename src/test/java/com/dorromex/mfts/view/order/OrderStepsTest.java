/*
 * Tests the order step screens: the step list, the record screen for one step, the upload info
 * screen, the watermark camera and the video player. The step list shows one row per group, each
 * holding a grid of step cells. stepList and record build their screens from intents that carry an
 * order model, then wait for the first server traffic. takeMedia fakes a capture by answering the
 * screen's start-for-result with a file and waiting for that step's upload. MediaScan is
 * registered under the MediaStore authority before each capture, so a camera start with file
 * output can resolve its file. Some tests read private fields by reflection or swap a static list
 * to count writes.
 */
package com.dorromex.mfts.view.order;

import static com.dorromex.mfts.ScreenHelp.chooseInDialog;
import static com.dorromex.mfts.ScreenHelp.click;
import static com.dorromex.mfts.ScreenHelp.find;
import static com.dorromex.mfts.ScreenHelp.jpeg;
import static com.dorromex.mfts.ScreenHelp.order;
import static com.dorromex.mfts.ScreenHelp.row;
import static com.dorromex.mfts.ScreenHelp.tapStep;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorromex.mfts.AppTestSupport;
import com.dorromex.mfts.R;
import com.dorromex.mfts.utils.Constant;
import com.dorromex.mfts.utils.PickUpGoodsUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The step images list, the step record screens, camera and player. */
@RunWith(RobolectricTestRunner.class)
public class OrderStepsTest extends AppTestSupport {

    /**
     * The outer adapter is filled only when step data arrives, so later row lookups depend on this
     * wait.
     */
    private UpLoadImageListActivity stepList(String transportId) {
        Intent intent = new Intent(app, UpLoadImageListActivity.class).putExtra("model", order(transportId));
        UpLoadImageListActivity list = Robolectric.buildActivity(UpLoadImageListActivity.class, intent).setup().get();
        waitUntil(() -> list.easyrecycleviewImages.getRecyclerView().getAdapter().getItemCount() > 0);
        return list;
    }

    private UploadOrderInfoActivity record(String transportId, String stepId, String type, String title) {
        Intent intent = new Intent(app, UploadOrderInfoActivity.class).putExtra("model", order(transportId))
                .putExtra("step_id", stepId).putExtra("type", type).putExtra("title", title).putExtra("plate", "沪B67890");
        UploadOrderInfoActivity rec = Robolectric.buildActivity(UploadOrderInfoActivity.class, intent).setup().get();
        // The wait ends once the screen has asked for the step's load detail. The reply may still
        // be on its way.
        waitUntil(() -> server.lastParams("transport/load_detail") != null);
        return rec;
    }

    /** The media provider's file scan, which a camera intent with a file output goes through. */
    public static class MediaScan extends ContentProvider {
        /**
         * Any call returns a Bundle whose EXTRA_STREAM is a file URI for the path given as arg.
         * query, getType and insert return null, and delete and update return 0.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The step titles a group's row shows, in grid order. */
    private static List<String> cells(UpLoadImageListActivity list, int group) {
        // The group's row in the outer list holds its own inner EasyRecyclerView of step cells.
        EasyRecyclerView grid = find(row(list.easyrecycleviewImages, group), EasyRecyclerView.class);
        List<String> titles = new ArrayList<>();
        // Cells are read by adapter position, so the list is in grid order, whatever is on screen.
        for (int i = 0; i < grid.getRecyclerView().getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(grid, i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /** Takes media for a step cell (a photo from the camera, or a recorded video) and waits for the row's update. */
    private void takeMedia(UpLoadImageListActivity list, int group, int child, String stepId, boolean video) throws Exception {
        // Registered before the tap, so it is in place when the capture starts the camera.
        Robolectric.setupContentProvider(MediaScan.class, MediaStore.AUTHORITY);
        tapStep(list.easyrecycleviewImages, group, child);
        chooseInDialog(0);   // 拍照 / 拍摄
        Intent result = new Intent();
        // A video result carries no path, so bytes are written straight into the file at
        // PickUpGoodsUtils.fileImagePath that the screen reads.
        if (video) {   // the video camera records into this file
            Files.write(PickUpGoodsUtils.fileImagePath.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        } else {
            // A photo result names a fresh JPEG under imageLocalPath, the same key the watermark
            // camera returns.
            result.putExtra("imageLocalPath", jpeg(new File(app.getFilesDir(), "step.jpg")).getPath());
        }
        // The pending start-for-result is answered with RESULT_OK, matched by its own queued
        // intent.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        // The capture counts as done only when the latest upload_image names this step and no
        // dialog is still showing, so the next capture does not overlap the progress dialog.
        waitUntil(() -> stepId.equals(server.lastParams("transport/upload_image").get("step_id"))
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void stepTapOpensRecordScreenByButtonStatus() throws Exception {
        loggedIn();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpLoadImageListActivity list = stepList("1001");
        // Order 1001's list has two groups, loading and unloading.
        assertEquals(2, list.easyrecycleviewImages.getRecyclerView().getAdapter().getItemCount());
        assertNull(list.getSupportActionBar());   // the layout's own title bar only
        // Each capture names its group, its cell index and the step id its upload must carry. A
        // mismatch makes the wait time out.
        takeMedia(list, 0, 1, "102", false);   // 装车照片
        takeMedia(list, 1, 1, "105", false);   // 回单照片
        takeMedia(list, 0, 2, "103", true);    // 装车视频
        assertEquals(Arrays.asList("装车信息", "装车照片", "装车视频"), cells(list, 0));
        assertEquals(Arrays.asList("卸车信息", "回单照片"), cells(list, 1));
        // The video was the last upload, so receipt_img holds its URL.
        String video = server.lastParams("transport/upload_image").get("receipt_img");
        ImageView thumb = (ImageView) row(find(row(list.easyrecycleviewImages, 0), EasyRecyclerView.class), 2)
                .findViewById(R.id.iv_load_video);
        Field model = thumb.getTag().getClass().getDeclaredField("model");   // Glide's request on the view
        model.setAccessible(true);
        // The thumbnail is loaded from the video URL with Constant.VideoToThumb appended.
        assertEquals(video + Constant.VideoToThumb, model.get(thumb.getTag()));
        // An info cell opens UploadOrderInfoActivity directly, with no capture. Its type extra
        // follows the cell's button_status here: 1 gives "1", and 3 gives "3" below.
        tapStep(list.easyrecycleviewImages, 0, 0);   // 装车信息, button_status 1
        Intent load = shadowOf(list).getNextStartedActivity();
        assertEquals(UploadOrderInfoActivity.class.getName(), load.getComponent().getClassName());
        assertEquals("1", load.getStringExtra("type"));
        assertEquals("101", load.getStringExtra("step_id"));
        tapStep(list.easyrecycleviewImages, 1, 0);   // 卸车信息, button_status 3
        Intent unload = shadowOf(list).getNextStartedActivity();
        assertEquals("3", unload.getStringExtra("type"));
        assertEquals("104", unload.getStringExtra("step_id"));
    }

    @Test
    public void bindBoxesSendsJoinedNumbers() {
        loggedIn();
        // A one-element array, so the anonymous list can increment it.
        int[] writes = {0};
        // The static list is replaced before the screen is built, so the box rows write into this
        // counting list.
        UpLoadImageListActivity.inputNoList = new ArrayList<String>() {   // counts the rows' writes
            @Override
            public String set(int index, String element) {
                writes[0]++;
                return super.set(index, element);
            }
        };
        // Order 1002's list shows the box number dialog used below.
        UpLoadImageListActivity list = stepList("1002");
        View firstRow = row(list.easyRecycleView_dialog, 0);
        EditText first = find(firstRow, EditText.class);
        first.setText("MSKU1234567");
        // With only the first of two numbers entered, confirm is refused with the
        // incomplete-number toast.
        click(list.tv_dialog_confirm);
        assertEquals("请输入完整箱号", ShadowToast.getTextOfLatestToast());
        // the first row's holder bound again, as the list does when it recycles it for the second row
        list.bindBoxAdapter.bindViewHolder((BaseViewHolder) list.easyRecycleView_dialog.getRecyclerView()
                .getChildViewHolder(firstRow), 1);
        // Binding position 1 shows that row's stored number, which is empty, in the reused
        // EditText.
        assertEquals("", first.getText().toString());   // the second row's own, empty number
        first.setText("TGHU7654321");
        // Two writes: one for each number typed. If the rebinding had written its empty text back,
        // the count would be 3 and a number could be overwritten.
        assertEquals(2, writes[0]);   // one write an edit, none from binding
        click(list.tv_dialog_confirm);
        waitUntil(() -> list.adapterTop.getItemCount() == 3);   // the top detail now shows the boxes
        // Numbers are sent in row order, joined by commas.
        assertEquals("MSKU1234567,TGHU7654321", server.lastParams("transport/bind_pack").get("pack_number"));
        tapStep(list.easyrecycleviewImages, 1, 0);   // 加工信息, button_status 2
        // button_status 2 maps to type "4", so the type is not simply the status.
        assertEquals("4", shadowOf(list).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loadDetailFillsFormAndVideoPlays() {
        loggedIn();
        // The stage is stored on transport 1001 under key "1", the type the record screen is
        // opened with, before the screen loads it.
        Map<String, String> stage = new HashMap<>();
        stage.put("number", "25");
        stage.put("time", "2026-12-10 09:00");
        stage.put("img", "http://test.freight-app.example/files/receipt/1_a.jpg");
        stage.put("video", "http://test.freight-app.example/files/receipt/2_v.mp4");
        ((Map<String, Object>) server.transport("1001").get("stages")).put("1", stage);
        UploadOrderInfoActivity rec = record("1001", "101", "1", null);
        // The quantity showing 25 proves the stored stage was applied to the form.
        waitUntil(() -> rec.etInputNum.getText().toString().equals("25"));
        assertEquals("2026-12-10 09:00", rec.tvTime.getText().toString());
        // The stage has an image, so the add-image placeholder is hidden. The video section is
        // shown with its close button.
        assertEquals(View.GONE, rec.rlLoadImageChild.getVisibility());
        assertEquals(View.VISIBLE, rec.llUpVideoInfo.getVisibility());
        assertEquals(View.VISIBLE, rec.ivLoadVideoClose.getVisibility());

        click(rec.ivVideoPlay);
        Intent play = shadowOf(rec).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // The player is built from the same intent the record screen started.
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, play).setup().get();
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals(stage.get("video"), video.getVideoURIString());
        // START shows that start() was called on the VideoView after its URI was set.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void photoUploadsAndSubmitSendsMappedType() throws Exception {
        loggedIn();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UploadOrderInfoActivity rec = record("1002", "202", "4", "加工信息");
        // A quantity alone is not enough: submit refuses without a photo.
        rec.etInputNum.setText("12.5");
        click(rec.tvSubmit);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        click(rec.ivLoadImage);
        chooseInDialog(0);   // 拍照
        ShadowActivity.IntentForResult camera = shadowOf(rec).getNextStartedActivityForResult();
        assertEquals(WaterCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The camera is started for result with request code 1118, and the plate from the record
        // intent is passed on.
        assertEquals(1118, camera.requestCode);
        assertEquals("沪B67890", camera.intent.getStringExtra("plate"));
        File photo = jpeg(new File(app.getFilesDir(), "photo.jpg"));
        shadowOf(rec).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("imageLocalPath", photo.getPath()));
        // The placeholder hides once the returned photo has been taken in.
        waitUntil(() -> rec.rlLoadImageChild.getVisibility() == View.GONE);

        click(rec.tvSubmit);
        waitUntil(() -> server.lastParams("transport/submit") != null);
        Map<String, String> sent = server.lastParams("transport/submit");
        // The screen was opened with type "4" but submits "2", so submit maps the type back.
        assertEquals("2", sent.get("type"));
        assertEquals("12.5", sent.get("number"));
        // The object named by receipt_img must hold exactly the compressed copy's bytes, not the
        // original photo's.
        File compressed = new File(app.getCacheDir(), "images/photo.jpg");   // Compressor's copy
        assertArrayEquals(Files.readAllBytes(compressed.toPath()), server.ossObject(sent.get("receipt_img")));   // put into object storage
    }

    @Test
    public void uploadInfoShowsOrderUploadsPhotoAndGoesBack() throws Exception {
        loggedIn();
        // Type "3" selects the unload title checked below.
        Intent intent = new Intent(app, UploadInfoActivity.class).putExtra("model", order("1001")).putExtra("type", "3");
        UploadInfoActivity info = Robolectric.buildActivity(UploadInfoActivity.class, intent).setup().get();
        assertEquals("北京市朝阳区物流园", info.tvTitleLeft.getText().toString());
        assertEquals("手机号码：13800000000", info.tvPhone.getText().toString());
        assertEquals(info.getString(R.string.unload), info.tvTitle.getText().toString());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info.rl_load_image_child);
        chooseInDialog(0);   // 拍照
        File photo = jpeg(new File(app.getFilesDir(), "photo.jpg"));
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("imageLocalPath", photo.getPath()));
        waitUntil(() -> info.rl_load_image_child.getVisibility() == View.GONE);
        // getShownDialogs lists every dialog shown so far, so all of them must now be dismissed.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing());   // the upload's progress dialog is gone
        }

        click(info.rlBack);
        // The back view finishes the screen.
        assertTrue(info.isFinishing());
    }

    /** Touches the preview with one finger at x 0 and, with two, a second one at x spacing. */
    private static void touch(WaterCameraActivity cam, int action, int fingers, float spacing) {
        // One property and coordinate per finger: ids 0 to fingers-1 and x = i * spacing with y at
        // 0. For example, two fingers at spacing 100 sit at x 0 and x 100.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i * spacing;
        }
        // Sent to the preview surface's dispatchTouchEvent, so the zoom handling reached from that
        // view sees the event.
        cam.surfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, fingers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** A pinch: one finger, then the second at the start spacing, then a move to the end spacing. */
    private static int pinch(WaterCameraActivity cam, Camera camera, float start, float end) {
        // The pointer index, shifted into the action, marks pointer 1 as the finger going down or
        // up.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(cam, MotionEvent.ACTION_DOWN, 1, 0);
        touch(cam, MotionEvent.ACTION_POINTER_DOWN | second, 2, start);
        touch(cam, MotionEvent.ACTION_MOVE, 2, end);
        touch(cam, MotionEvent.ACTION_POINTER_UP | second, 2, end);
        touch(cam, MotionEvent.ACTION_UP, 1, 0);
        // The zoom is read after the whole gesture, when both fingers have lifted.
        return camera.getParameters().getZoom();
    }

    @Test
    public void waterCameraZoomsAndReturnsPhoto() throws Exception {
        // Lets the decoding in the capture path accept data Robolectric would otherwise reject.
        ShadowBitmapFactory.setAllowInvalidImageData(true);
        Intent intent = new Intent(app, WaterCameraActivity.class).putExtra("title", "装车照片").putExtra("plate", "京A12345");
        WaterCameraActivity cam = Robolectric.buildActivity(WaterCameraActivity.class, intent).setup().get();
        assertNull(cam.getSupportActionBar());   // the preview fills the screen
        // The camera the screen opened is a private field, read by reflection.
        Field cameraField = WaterCameraActivity.class.getDeclaredField("camera");
        cameraField.setAccessible(true);
        Camera camera = (Camera) cameraField.get(cam);
        Camera.Parameters parameters = camera.getParameters();
        // Zoom is turned on with a maximum of 5 and starts at 0, so each pinch's effect shows as a
        // single number.
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", 5);
        parameters.set("zoom", 0);
        camera.setParameters(parameters);
        // 100 to 200 takes the zoom from 0 to 1, and 300 to 250 takes it back to 0.
        assertEquals(1, pinch(cam, camera, 100, 200));   // spread: one step in
        assertEquals(0, pinch(cam, camera, 300, 250));   // pinch: one step out
        click(cam.tvTakePhoto);
        assertTrue(cam.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cam).getResultCode());
        // The result intent names the saved photo's path under imageLocalPath.
        File photo = new File(shadowOf(cam).getResultIntent().getStringExtra("imageLocalPath"));
        byte[] saved = Files.readAllBytes(photo.toPath());
        assertTrue(saved.length > 2 && saved[0] == (byte) 0xFF && saved[1] == (byte) 0xD8);   // a JPEG
    }
}
