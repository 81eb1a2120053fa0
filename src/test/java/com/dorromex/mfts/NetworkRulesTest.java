package com.dorromex.mfts;

import static com.dorromex.mfts.ScreenHelp.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorromex.mfts.base.MyApplication;
import com.dorromex.mfts.greendao.City;
import com.dorromex.mfts.greendao.gen.CityDao;
import com.dorromex.mfts.utils.SPUtils;
import com.dorromex.mfts.view.home.LoginActivity;
import com.orhanobut.hawk.Hawk;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 13: HttpUtil.toSubscribe / RxHelper / ProgressSubscriber / RetrofitCache / MapUtils as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest extends AppTestSupport {

    private CityDao cities() {
        return MyApplication.getInstances().getDaoSession().getCityDao();
    }

    @Test
    public void startUpCityListIsSignedAndLandsInCityTable() throws Exception {
        loggedIn();
        openMain(app);
        waitUntil(() -> cities().count() == 14);

        Map<String, String> p = server.lastParams("common/region_new");
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest((p.get("request_time") + "YOUR_SIGN_SALT").getBytes("UTF-8"))));
        assertTrue(p.get("sign").equalsIgnoreCase(md5));
        assertEquals(SPUtils.getString(app, "token"), p.get("token"));
    }

    @Test
    public void code399ClearsStoredLoginAndOpensLogin() {
        SPUtils.put(app, "token", "expired");
        Hawk.put("vehicle_plate", Collections.singletonList("x"));
        Activity main = openMain(app);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录超时!", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtils.getString(app, "token"));
        assertEquals("1", SPUtils.getString(app, "isfirst"));
        assertNull(Hawk.get("vehicle_plate"));
    }

    @Test
    public void cacheFirstCallAnswersFromHawkWithoutTheNetwork() {
        loggedIn();
        Hawk.put("citylists", Collections.singletonList(new City("650000", "新疆维吾尔自治区", "1", "100000")));
        openMain(app);
        waitUntil(() -> cities().count() == 1);
        waitUntil(() -> server.lastParams("transport/index") != null);
        assertEquals("新疆维吾尔自治区", cities().loadAll().get(0).getRegion_name());
        assertNull(server.lastParams("common/region_new"));
    }
}
