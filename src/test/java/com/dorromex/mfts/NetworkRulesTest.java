/*
 * Checks the network layer against the local app server: what each request carries, and what the
 * screens do with the replies. Each test either opens the main screen and waits for its start-up
 * requests, or subscribes directly through HttpUtil.toSubscribe with a ProgressSubscriber tied to
 * a LoginActivity's lifecycle subject. The tests share three stores: the token in SPUtils, the
 * Hawk store and the CITY table. Replies arrive on other threads, so each check polls through
 * waitUntil, which keeps running the main looper.
 */
package com.dorromex.mfts;

import static com.dorromex.mfts.ScreenHelp.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorromex.mfts.base.MyApplication;
import com.dorromex.mfts.greendao.City;
import com.dorromex.mfts.greendao.gen.CityDao;
import com.dorromex.mfts.retrofit.http.Api;
import com.dorromex.mfts.retrofit.http.ApiException;
import com.dorromex.mfts.retrofit.http.HttpUtil;
import com.dorromex.mfts.retrofit.http.ProgressSubscriber;
import com.dorromex.mfts.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.mfts.retrofit.util.MapUtils;
import com.dorromex.mfts.utils.SPUtils;
import com.dorromex.mfts.view.home.LoginActivity;
import com.orhanobut.hawk.Hawk;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** HttpUtil.toSubscribe / RxHelper / ProgressSubscriber / RetrofitCache / MapUtils as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest extends AppTestSupport {

    /**
     * The DAO is fetched on every call, so a waitUntil lambda re-reads the current row count on
     * each poll.
     */
    private CityDao cities() {
        return MyApplication.getInstances().getDaoSession().getCityDao();
    }

    @Test
    public void startUpCityListIsSignedAndLandsInCityTable() throws Exception {
        loggedIn();
        openMain(app);
        // Start-up fills the CITY table from common/region_new. The test keeps polling until the
        // count reaches the number of rows this server's reply yields, and a partial count still
        // fails after 10 s.
        waitUntil(() -> cities().count() == 14);

        Map<String, String> p = server.lastParams("common/region_new");
        // The expected sign is the MD5 of request_time followed by the salt, written as hex. %032x
        // pads it to 32 digits, because BigInteger drops leading zeros: a digest starting with
        // byte 0x0a would otherwise print as "a…" with only 31 digits.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest((p.get("request_time") + "YOUR_SIGN_SALT").getBytes("UTF-8"))));
        // equalsIgnoreCase accepts the app's sign in either upper or lower case.
        assertTrue(p.get("sign").equalsIgnoreCase(md5));
        // The request must carry the token that loggedIn stored in SPUtils.
        assertEquals(SPUtils.getString(app, "token"), p.get("token"));
    }

    @Test
    public void code399ClearsStoredLoginAndOpensLogin() {
        // The main screen's first request sends this token. The plate list is put in Hawk so the
        // test can check that the reply clears it along with the login.
        SPUtils.put(app, "token", "expired");
        Hawk.put("vehicle_plate", Collections.singletonList("x"));
        Activity main = openMain(app);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // receives it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录超时!", ShadowToast.getTextOfLatestToast());
        // After the reply, the token is empty, isfirst reads "1" and the Hawk plate list is gone.
        assertEquals("", SPUtils.getString(app, "token"));
        assertEquals("1", SPUtils.getString(app, "isfirst"));
        assertNull(Hawk.get("vehicle_plate"));
    }

    /** A subscriber as the screens write one, keeping the errors it is handed. */
    private static ProgressSubscriber<Object> keeping(Activity screen, List<Throwable> errors) {
        // Only _onNext is left empty; everything else is ProgressSubscriber's own handling, as on
        // a real screen.
        return new ProgressSubscriber<Object>(screen) {
            @Override
            protected void _onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
                // The error is recorded before super runs, so it is kept even if the base handling
                // throws or opens another screen.
                errors.add(e);
                super.onError(e);
            }
        };
    }

    @Test
    public void failuresKeepTheirOwnCodeAndCancelClosesTheDialog() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        List<Throwable> errors = new ArrayList<>();
        // The immediate io scheduler runs each request inside toSubscribe. Both answers are
        // therefore in before idle() delivers them, and errors reach the list in request order:
        // index 0 for transport_index, index 1 for user_login.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());   // each answer is in before the screen handles any
        try {
            SPUtils.put(app, "token", "expired");
            HttpUtil.getInstance().toSubscribe(Api.getDefault().transport_index(MapUtils.createMap()), keeping(screen, errors),
                    "transport_index", ActivityLifeCycleEvent.DESTROY, screen.lifecycleSubject, false, true, false);
            Map<String, String> wrong = MapUtils.createMap();
            wrong.put("phone", "13800000000");
            wrong.put("password", "wrong");
            HttpUtil.getInstance().toSubscribe(Api.getDefault().user_login(wrong), keeping(screen, errors),
                    "user_login", ActivityLifeCycleEvent.DESTROY, screen.lifecycleSubject, false, true, false);
            ScreenHelp.idle();
            // The expired token gives 399 and the wrong password gives 400. Each error keeps its
            // own code rather than being mapped to a shared one.
            assertEquals(399, ((ApiException) errors.get(0)).getCode());
            assertEquals("登录超时!", errors.get(0).getMessage());
            assertEquals(400, ((ApiException) errors.get(1)).getCode());
            // The 399 also starts LoginActivity from the screen itself.
            assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

            loggedIn();
            ProgressSubscriber<Object> cancelled = keeping(screen, errors);
            // Unlike the two calls above, this one passes true in the last position; its dialog is
            // the one checked after the cancel.
            HttpUtil.getInstance().toSubscribe(Api.getDefault().transport_index(MapUtils.createMap()), cancelled,
                    "transport_index", ActivityLifeCycleEvent.DESTROY, screen.lifecycleSubject, false, true, true);
            // onCancelProgress is called directly, and idle() lets the dismissal run on the main
            // looper.
            cancelled.onCancelProgress();
            ScreenHelp.idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Resetting in finally keeps the immediate scheduler from leaking into later tests
            // when an assertion fails.
            RxJavaHooks.reset();
        }
    }

    @Test
    public void cacheFirstCallAnswersFromHawkWithoutTheNetwork() {
        loggedIn();
        // A city list already in Hawk under citylists lets start-up answer from the cache, so the
        // table gets exactly this one row.
        Hawk.put("citylists", Collections.singletonList(new City("650000", "新疆维吾尔自治区", "1", "100000")));
        openMain(app);
        waitUntil(() -> cities().count() == 1);
        // The test waits until a later start-up request has reached the server, so the absent
        // region_new below is not just a request still on its way.
        waitUntil(() -> server.lastParams("transport/index") != null);
        assertEquals("新疆维吾尔自治区", cities().loadAll().get(0).getRegion_name());
        assertNull(server.lastParams("common/region_new"));
    }
}
