package com.dorromex.mfts.view.order;

import static com.dorromex.mfts.ScreenHelp.chooseInDialog;
import static com.dorromex.mfts.ScreenHelp.click;
import static com.dorromex.mfts.ScreenHelp.find;
import static com.dorromex.mfts.ScreenHelp.jpeg;
import static com.dorromex.mfts.ScreenHelp.order;
import static com.dorromex.mfts.ScreenHelp.row;
import static com.dorromex.mfts.ScreenHelp.tapStep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorromex.mfts.AppTestSupport;
import com.dorromex.mfts.R;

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
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** Jobs 7, 8 and 11 (screens): the step images list, the step record screens, camera and player. */
@RunWith(RobolectricTestRunner.class)
public class OrderStepsTest extends AppTestSupport {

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
        waitUntil(() -> server.lastParams("transport/load_detail") != null);
        return rec;
    }

    @Test
    public void stepTapOpensRecordScreenByButtonStatus() {
        loggedIn();
        UpLoadImageListActivity list = stepList("1001");
        assertEquals(2, list.easyrecycleviewImages.getRecyclerView().getAdapter().getItemCount());
        tapStep(list.easyrecycleviewImages, 0, 0);   // 装车信息, button_status 1
        Intent load = shadowOf(list).getNextStartedActivity();
        assertEquals(UploadOrderInfoActivity.class.getName(), load.getComponent().getClassName());
        assertEquals("1", load.getStringExtra("type"));
        assertEquals("101", load.getStringExtra("step_id"));
        tapStep(list.easyrecycleviewImages, 1, 0);   // 卸车信息, button_status 3
        assertEquals("3", shadowOf(list).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void bindBoxesSendsJoinedNumbers() {
        loggedIn();
        UpLoadImageListActivity list = stepList("1002");
        EditText first = find(row(list.easyRecycleView_dialog, 0), EditText.class);
        first.setText("MSKU1234567");
        click(list.tv_dialog_confirm);
        assertEquals("请输入完整箱号", ShadowToast.getTextOfLatestToast());
        find(row(list.easyRecycleView_dialog, 1), EditText.class).setText("TGHU7654321");
        click(list.tv_dialog_confirm);
        waitUntil(() -> list.adapterTop.getItemCount() == 3);   // the top detail now shows the boxes
        assertEquals("MSKU1234567,TGHU7654321", server.lastParams("transport/bind_pack").get("pack_number"));
        tapStep(list.easyrecycleviewImages, 1, 0);   // 加工信息, button_status 2
        assertEquals("4", shadowOf(list).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loadDetailFillsFormAndVideoPlays() {
        loggedIn();
        Map<String, String> stage = new HashMap<>();
        stage.put("number", "25");
        stage.put("time", "2026-12-10 09:00");
        stage.put("img", "http://test.freight-app.example/files/receipt/1_a.jpg");
        stage.put("video", "http://test.freight-app.example/files/receipt/2_v.mp4");
        ((Map<String, Object>) server.transport("1001").get("stages")).put("1", stage);
        UploadOrderInfoActivity rec = record("1001", "101", "1", null);
        waitUntil(() -> rec.etInputNum.getText().toString().equals("25"));
        assertEquals("2026-12-10 09:00", rec.tvTime.getText().toString());
        assertEquals(View.GONE, rec.rlLoadImageChild.getVisibility());
        assertEquals(View.VISIBLE, rec.llUpVideoInfo.getVisibility());
        assertEquals(View.VISIBLE, rec.ivLoadVideoClose.getVisibility());

        click(rec.ivVideoPlay);
        Intent play = shadowOf(rec).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, play).setup().get();
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals(stage.get("video"), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void photoUploadsAndSubmitSendsMappedType() throws Exception {
        loggedIn();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UploadOrderInfoActivity rec = record("1002", "202", "4", "加工信息");
        rec.etInputNum.setText("12.5");
        click(rec.tvSubmit);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        click(rec.ivLoadImage);
        chooseInDialog(0);   // 拍照
        ShadowActivity.IntentForResult camera = shadowOf(rec).getNextStartedActivityForResult();
        assertEquals(WaterCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(1118, camera.requestCode);
        assertEquals("沪B67890", camera.intent.getStringExtra("plate"));
        File photo = jpeg(new File(app.getFilesDir(), "photo.jpg"));
        shadowOf(rec).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("imageLocalPath", photo.getPath()));
        waitUntil(() -> rec.rlLoadImageChild.getVisibility() == View.GONE);

        click(rec.tvSubmit);
        waitUntil(() -> server.lastParams("transport/submit") != null);
        Map<String, String> sent = server.lastParams("transport/submit");
        assertEquals("2", sent.get("type"));
        assertEquals("12.5", sent.get("number"));
        assertNotNull(server.ossObject(sent.get("receipt_img")));
    }

    @Test
    public void uploadInfoShowsOrderUploadsPhotoAndGoesBack() throws Exception {
        loggedIn();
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
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing());   // the upload's progress dialog is gone
        }

        click(info.rlBack);
        assertTrue(info.isFinishing());
    }

    @Test
    public void waterCameraReturnsPhoto() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(true);
        Intent intent = new Intent(app, WaterCameraActivity.class).putExtra("title", "装车照片").putExtra("plate", "京A12345");
        WaterCameraActivity cam = Robolectric.buildActivity(WaterCameraActivity.class, intent).setup().get();
        click(cam.tvTakePhoto);
        assertTrue(cam.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cam).getResultCode());
        File photo = new File(shadowOf(cam).getResultIntent().getStringExtra("imageLocalPath"));
        byte[] saved = Files.readAllBytes(photo.toPath());
        assertTrue(saved.length > 2 && saved[0] == (byte) 0xFF && saved[1] == (byte) 0xD8);   // a JPEG
    }
}
