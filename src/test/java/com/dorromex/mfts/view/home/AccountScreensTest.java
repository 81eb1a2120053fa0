/*
 * Tests the account info, about and feedback screens that open from the main screen's mine tab,
 * under Robolectric. Each test calls loggedIn() and opens the main screen first. It then checks
 * what the screen shows and what the test server recorded. openFromMine is the shared path: it
 * clicks a mine-tab view, takes the intent MainActivity started, checks its target class and
 * builds that activity from the same intent, so the extras carry over. Server results arrive later
 * than the click that caused them, so the tests poll conditions with waitUntil.
 */
package com.dorromex.mfts.view.home;

import static com.dorromex.mfts.ScreenHelp.chooseInDialog;
import static com.dorromex.mfts.ScreenHelp.click;
import static com.dorromex.mfts.ScreenHelp.idle;
import static com.dorromex.mfts.ScreenHelp.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.rxbus.PickResultRelay;

import com.dorromex.mfts.AppTestSupport;
import com.dorromex.mfts.R;
import com.dorromex.mfts.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

/** The screens opened from the mine tab: account info and feedback. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends AppTestSupport {

    /** Taps an entry of the mine tab and opens the screen it starts. */
    private <T extends android.app.Activity> T openFromMine(MainActivity main, int entry, Class<T> screen) {
        // The mine fragment's view must already exist. The click only records the start in
        // Robolectric's shadow and launches nothing.
        main.mineFragment.getView().findViewById(entry).performClick();
        idle();
        // getNextStartedActivity removes the intent from the shadow's queue, so a later call sees
        // only later starts.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views and first
        // requests are live when it is returned.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void accountChangeReachesServerAndMineTab() {
        loggedIn();
        MainActivity main = openMain(app);
        TextView mineName = main.mineFragment.getView().findViewById(R.id.tvName);
        // The mine tab fills the company name after its data loads. Reading it before the wait
        // would see the field still unfilled.
        waitUntil(() -> "顺达物流有限公司".equals(mineName.getText().toString()));
        AccountInfoActivity account = openFromMine(main, R.id.tvName, AccountInfoActivity.class);
        EditText company = (EditText) account.findViewById(R.id.etCompanyName);
        // The account form loads on its own, apart from the mine tab, so it is waited on too.
        waitUntil(() -> "顺达物流有限公司".equals(company.getText().toString()));
        assertEquals("张师傅", ((EditText) account.findViewById(R.id.etName)).getText().toString());

        company.setText("远航运输有限公司");
        // One save must reach two places: the server's user record and the mine tab's name view,
        // which is still held from the main screen.
        account.findViewById(R.id.tvSave).performClick();
        waitUntil(() -> "远航运输有限公司".equals(mineName.getText().toString()));
        assertEquals("远航运输有限公司", server.user("13800000000").get("company_name"));
    }

    @Test
    public void aboutShowsThePrivacyLinkOfTheStartUpConfig() {
        loggedIn();
        MainActivity main = openMain(app);
        // The test treats the stored server mobile as the sign that the start-up config has
        // arrived, so the privacy link is known before the about screen opens.
        waitUntil(() -> "4008001234".equals(MyApplication.getInstances().getServerMobile()));
        AboutUsActivity about = openFromMine(main, R.id.llAboutClick, AboutUsActivity.class);
        click(about.findViewById(R.id.tvPrivacy));   // idles: ButterKnife re-enables clicks there
        // The privacy tap must start a view whose data is exactly the privacy address from that
        // config.
        assertEquals("http://test.freight-app.example/privacy", shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void feedbackWithImageReachesServerAndEmptyTextIsRefused() throws IOException {
        loggedIn();
        MainActivity main = openMain(app);
        FeedBackAvtivity feedback = openFromMine(main, R.id.rlFeedbackClick, FeedBackAvtivity.class);
        // Submitting with no text must show the empty-content toast and send nothing, so the
        // feedback records stay empty.
        feedback.findViewById(R.id.tvSubmit).performClick();
        idle();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("feedback").isEmpty());

        // One image from the gallery, shown in the list once uploaded.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Lets Robolectric's BitmapFactory accept image data it would otherwise reject, so the app
        // can read back the photo written below.
        ShadowBitmapFactory.setAllowInvalidImageData(true);
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a 40 by 30 JPEG at quality 90 into the cache dir, so the gallery pick points
            // at a real file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        feedback.findViewById(R.id.tvAddImage).performClick();
        idle();
        // Picks the option at index 1 of the chooser dialog that the add-image tap opened.
        chooseInDialog(1);
        // The file path is handed over as the gallery's pick result. The test requires deliver to
        // report true.
        assertTrue(PickResultRelay.deliver(photo.getPath()));
        // The adapter gains its single item only after the picked image has been handled, so the
        // wait covers the upload.
        waitUntil(() -> feedback.adapter.getItemCount() == 1);

        ((EditText) feedback.findViewById(R.id.etContent)).setText("装车照片上传太慢");
        // Runs pending main-looper tasks so the new text has been processed before submit is
        // tapped.
        idle();
        feedback.findViewById(R.id.tvSubmit).performClick();
        waitUntil(() -> server.records("feedback").size() == 1);
        Map<String, Object> sent = server.records("feedback").get(0);
        assertEquals("装车照片上传太慢", sent.get("content"));
        String url = String.valueOf(sent.get("images"));
        // The images field holds the uploaded file's URL. The test accepts it whether the server
        // kept it in its object store or as a plain uploaded file.
        assertTrue(server.ossObject(url) != null || server.uploadedFile(url) != null);
    }
}
