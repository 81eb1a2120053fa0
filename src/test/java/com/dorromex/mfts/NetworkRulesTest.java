package com.dorromex.mfts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import chihane.jdselector.ISelectAble;

import com.dorromex.mfts.base.MyApplication;
import com.dorromex.mfts.greendao.City;
import com.dorromex.mfts.greendao.gen.CityDao;
import com.dorromex.mfts.utils.AddressManagerUtils;
import com.dorromex.mfts.utils.SPUtils;
import com.dorromex.mfts.view.home.LoginActivity;
import com.dorromex.mfts.view.home.MainActivity;
import com.orhanobut.hawk.Hawk;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 13: HttpUtil.toSubscribe / RxHelper / ProgressSubscriber / RetrofitCache / MapUtils as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest extends AppTestSupport {

    private CityDao cities() {
        return MyApplication.getInstances().getDaoSession().getCityDao();
    }

    private MainActivity startMain() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((ISelectAble) list.getAdapter().getItem(i)).getName());
        }
        return out;
    }

    @Test
    public void startUpCityListIsSignedLandsInCityTableAndFeedsAddressDialog() throws Exception {
        loggedIn();
        MainActivity main = startMain();
        waitUntil(() -> cities().count() == 14);

        Map<String, String> p = server.lastParams("common/region_new");
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest((p.get("request_time") + "YOUR_SIGN_SALT").getBytes("UTF-8"))));
        assertTrue(p.get("sign").equalsIgnoreCase(md5));
        assertEquals(SPUtils.getString(app, "token"), p.get("token"));

        AddressManagerUtils.getInstance().init();
        AddressManagerUtils.getInstance().showDialogAddress(main, new TextView(main), (pr, c, d, id) -> { });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals(Arrays.asList("北京市", "河北省", "上海市"), names(list));
        list.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("石家庄市", "保定市"), names(list));
    }

    @Test
    public void failureCodeShowsTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.etPassword)).setText("wrong");
        login.findViewById(R.id.tvLogin).performClick();
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", SPUtils.getString(app, "token"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void code399ClearsStoredLoginAndOpensLogin() {
        SPUtils.put(app, "token", "expired");
        Hawk.put("vehicle_plate", Collections.singletonList("x"));
        Activity main = startMain();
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
        startMain();
        waitUntil(() -> cities().count() == 1);
        waitUntil(() -> server.lastParams("transport/index") != null);
        assertEquals("新疆维吾尔自治区", cities().loadAll().get(0).getRegion_name());
        assertNull(server.lastParams("common/region_new"));
    }
}
