/*
 * Takes a photo for one step of order 1001 on the upload list screen and follows where the photo
 * is sent. takePhoto logs in and waits for the screen's image list request. It then taps the step,
 * picks the camera entry and answers the camera request with a file path. Each test then checks
 * what the server recorded.
 */
package com.dorromex.mfts.retrofit.util;

import static com.dorromex.mfts.ScreenHelp.chooseInDialog;
import static com.dorromex.mfts.ScreenHelp.jpeg;
import static com.dorromex.mfts.ScreenHelp.order;
import static com.dorromex.mfts.ScreenHelp.tapStep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.dorromex.mfts.AppTestSupport;
import com.dorromex.mfts.R;
import com.dorromex.mfts.view.order.UpLoadImageListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** A step photo goes to the app's own upload when the object storage put fails, or ends if unreadable. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest extends AppTestSupport {

    /** Takes a photo for the 装车照片 step of order 1001 that the camera saved at the path. */
    private void takePhoto(File photo) {
        loggedIn();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // order() fetches through transport_index, so it needs the login above.
        Intent intent = new Intent(app, UpLoadImageListActivity.class).putExtra("model", order("1001"));
        UpLoadImageListActivity list = Robolectric.buildActivity(UpLoadImageListActivity.class, intent).setup().get();
        // The step rows come from upload_image_list; tapping before that reply arrives would find
        // no row to tap.
        waitUntil(() -> server.lastParams("transport/upload_image_list") != null);
        tapStep(list.findViewById(R.id.easyrecycleviewImages), 0, 1);   // 装车照片
        chooseInDialog(0);   // 拍照 -> WaterCameraActivity
        // The camera request is answered with RESULT_OK and the photo's path under imageLocalPath.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("imageLocalPath", photo.getPath()));
    }

    @Test
    public void failedPutFallsBackToOwnUpload() throws Exception {
        // With the object storage put failing, the photo must go through common/upload instead.
        // 102 is the step_id sent for the step tapped in takePhoto.
        server.setOssFailing(true);
        takePhoto(jpeg(new File(app.getFilesDir(), "step.jpg")));
        waitUntil(() -> server.lastParams("transport/upload_image") != null);
        assertEquals("102", server.lastParams("transport/upload_image").get("step_id"));
        String url = server.lastParams("transport/upload_image").get("receipt_img");
        // The receipt URL names a file the server received by its own upload, not an object
        // storage entry.
        assertNull(server.ossObject(url));
        assertNotNull(server.uploadedFile(url));
        assertNotNull(server.lastParams("common/upload"));
    }

    @Test
    public void photoThatCannotBeReadEndsWithTheDialogClosed() {
        // The file is never written, so reading it fails. Every dialog shown must end closed, and
        // the object storage info is never requested.
        takePhoto(new File(app.getFilesDir(), "removed.jpg"));
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing());
        }
        assertNull(server.lastParams("common/upload_oss_info"));
    }
}
