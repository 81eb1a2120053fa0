/*
 * Tests LoginActivity from the typed phone and password to the outcome. login() builds the screen,
 * fills both fields and taps login, then returns straight away; callers wait or idle for the
 * result. The tests check three outcomes: a MainActivity start with the token and company stored,
 * the server's error message as a toast with nothing saved, and a refusal before any request is
 * sent.
 */
package com.dorromex.mfts.view.home;

import static com.dorromex.mfts.ScreenHelp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dorromex.mfts.AppTestSupport;
import com.dorromex.mfts.R;
import com.dorromex.mfts.base.MyApplication;
import com.dorromex.mfts.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher screen logs the driver in and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    private LoginActivity login(String phone, String password) {
        // Built with no intent, as the launcher would start it.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.tvLogin).performClick();
        return activity;
    }

    @Test
    public void loginStoresTheUserAndOpensMain() {
        LoginActivity activity = login("13800000000", "123456");
        assertEquals("登录", activity.getSupportActionBar().getTitle());
        // peek leaves the intent queued, so the get call below can still take it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The token the app keeps must be the very one the test server issued for this phone.
        assertEquals(server.user("13800000000").get("token"), MyApplication.getInstances().getToken());
        assertEquals("顺达物流有限公司", MyApplication.getInstances().getCompanyName());
    }

    @Test
    public void failureCodeShowsTheServersMessage() {
        LoginActivity activity = login("13800000000", "wrong");
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog from the request must be dismissed on failure as well, not only on
        // success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());   // ProgressSubscriber's dialog
        // No token may be saved after a failed login.
        assertEquals("", SPUtils.getString(app, "token"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyPasswordIsRefused() {
        LoginActivity activity = login("13800000000", "");
        idle();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // A null lastParams means user/login was never called, so the empty password is caught
        // before any request.
        assertNull(server.lastParams("user/login"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
