/*
 * Checks the push receiver and the two location managers; each writes into SPUtils, the
 * notification manager or the started intents of the test application. The receiver is fed intents
 * with the push SDK's action names and inspected through Robolectric shadows. The Baidu manager
 * runs against a shadowed LocationManager and the PlaceGeocoder shadow registered in @Config. The
 * Gaode manager's listener is called directly. The class does not extend AppTestSupport, so no app
 * server is started and the event bus is not reset.
 */
package com.dorromex.mfts.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.dorromex.mfts.utils.SPUtils;
import com.dorromex.mfts.view.home.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The push receiver's branches and the Baidu / Gaode location managers storing a fix. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PushAndLocationTest.PlaceGeocoder.class)
public class PushAndLocationTest {

    /**
     * The running test's Robolectric application is both the receiver's context and the context
     * used for every SPUtils read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void openedNotificationStartsMainAndCustomMessageIsPosted() {
        // Opening a notification must start MainActivity with NEW_TASK, which Android requires
        // when starting an activity from a non-activity context. The extra JSON must be passed on
        // unchanged.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"jpush_type\":\"1\",\"model_id\":\"1001\"}");
        new MyReceiver().onReceive(app, opened);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(opened.getStringExtra("cn.jpush.android.EXTRA"), main.getStringExtra("cn.jpush.android.EXTRA"));

        // Hawk's notifyId is the id the receiver posts under, so the notification is looked up as
        // 7.
        Hawk.put("notifyId", 7);
        new MyReceiver().onReceive(app, new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", "您有新的运单"));
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertEquals("您有新的运单", n.extras.getString(Notification.EXTRA_TEXT));
        // The saved intent shows that tapping the notification opens MainActivity.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void baiduManagerStoresTheDevicesFix() throws Exception {
        // a fresh manager, as at app start (an earlier test's main screen may have made one for its own app)
        Field instance = BaiduMapManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.4605);
        fix.setBearing(90f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // This last known GPS fix is what the manager stores; a bearing of 90f is stored as
        // "90.0".
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        BaiduMapManager.getInstance().initAndStartBaiDuMap();
        // Running the looper delivers the first location callback, which writes the values read
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        // The tolerance of 0.02 degrees accepts stored coordinates close to the fix rather than
        // equal to it.
        assertEquals(39.9087, Double.parseDouble(SPUtils.getString(app, "currentlatitude")), 0.02);
        assertEquals(116.4605, Double.parseDouble(SPUtils.getString(app, "currentlongitude")), 0.02);
        assertEquals("90.0", SPUtils.getString(app, "currentDrc"));
        // District, place and address come from PlaceGeocoder. The address is admin area,
        // locality, sub-locality, thoroughfare and feature name joined without spaces.
        assertEquals("朝阳区", SPUtils.getString(app, "currentDistrict"));
        assertEquals("国贸大厦", SPUtils.getString(app, "location"));
        assertEquals("北京市北京市朝阳区建国路国贸大厦", SPUtils.getString(app, "currentAddress"));
        assertTrue(BaiduMapManager.getInstance().getLocationNotEmpty());

        // the next scan finds no fix: the SDK's failed result keeps the stored place
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Latitude, bearing and address still hold the first fix's values.
        assertEquals(39.9087, Double.parseDouble(SPUtils.getString(app, "currentlatitude")), 0.02);
        assertEquals("90.0", SPUtils.getString(app, "currentDrc"));
        assertEquals("北京市北京市朝阳区建国路国贸大厦", SPUtils.getString(app, "currentAddress"));
    }

    @Test
    public void gaodeManagerStoresFixAndErrorCode() {
        // the real client (initAndStartGaodeMap) asks the maker's servers for each fix, which no test may reach,
        // so its results are handed to the listener as the client hands them
        GaodeMapManager gaode = GaodeMapManager.getInstance();
        AMapLocation ok = new AMapLocation("gps");
        // Error code 0 marks a good fix. gaode_location then joins province, city, district,
        // street, number and POI name with no separators.
        ok.setErrorCode(0);
        ok.setProvince("北京市");
        ok.setCity("北京市");
        ok.setDistrict("朝阳区");
        ok.setStreet("建国路");
        ok.setNumber("1号");
        ok.setPoiName("国贸大厦");
        gaode.onLocationChanged(ok);
        assertEquals("北京市北京市朝阳区建国路1号国贸大厦", SPUtils.getString(app, "gaode_location"));

        AMapLocation failed = new AMapLocation("lbs");
        // A non-zero code empties gaode_location and stores the code as text, here "12".
        failed.setErrorCode(12);
        gaode.onLocationChanged(failed);
        assertEquals("", SPUtils.getString(app, "gaode_location"));
        assertEquals("12", SPUtils.getString(app, "gaode_error_code"));
    }

    /** Android's geocoder with a fixed place for any point (the stand-in location client asks it for the address). */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reporting the geocoder as present lets code that checks isPresent go on to call
            // getFromLocation.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The same place names are returned for any point; only the coordinates are echoed
            // back from the request.
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("北京市");
            a.setLocality("北京市");
            a.setSubLocality("朝阳区");
            a.setThoroughfare("建国路");
            a.setFeatureName("国贸大厦");
            a.setLatitude(latitude);
            a.setLongitude(longitude);
            return Collections.singletonList(a);
        }
    }
}
