/*
 * Drives QueryTrackActivity through three steps: it shows the stored own position, then fetches a
 * vehicle's location by plate, then draws a track over a range picked on
 * QueryTrackSelectDateActivity. The steps share the BaiduMap's overlay list, and each step
 * replaces or refills it. Replies come back asynchronously, so the test polls the overlays with
 * waitUntil before it checks them. The date screen is built from the intent the track screen
 * started, and its result returns to tvDate. pickTime works the date and time pickers and returns
 * the text the test later expects in tvDate and in the request the test server records.
 */
package com.dorromex.mfts.view.service;

import static com.dorromex.mfts.ScreenHelp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.dorromex.mfts.AppTestSupport;
import com.dorromex.mfts.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The track query on the map, with its date range from QueryTrackSelectDateActivity. */
@RunWith(RobolectricTestRunner.class)
public class TrackTest extends AppTestSupport {

    @Test
    public void showsOwnPlaceThenVehicleLocationThenTrackOverChosenRange() {
        loggedIn();
        // The position is stored before setup(), so the own-position marker checked right after
        // setup is placed from these values.
        SPUtils.put(app, "currentlatitude", "39.915");
        SPUtils.put(app, "currentlongitude", "116.404");
        SPUtils.put(app, "location", "天安门");
        // After setup() the map holds the own marker as overlay 0 and is centred on it, which is
        // why the map target's longitude matches the stored 116.404.
        QueryTrackActivity a = Robolectric.buildActivity(QueryTrackActivity.class).setup().get();
        BaiduMap map = a.mapView.getMap();
        MarkerOptions own = (MarkerOptions) map.getOverlays().get(0);
        assertEquals(39.915, own.getPosition().latitude, 1e-9);
        assertEquals(116.404, map.getMapStatus().target.longitude, 1e-9);
        assertNotNull(map.getInfoWindow());

        a.etPlate.setText("京A12345");
        a.tvGetLocation.performClick();
        // The own marker sat at latitude 39.915, so a latitude below 39 at overlay 0 shows that
        // the vehicle marker has replaced it.
        waitUntil(() -> ((MarkerOptions) map.getOverlays().get(0)).getPosition().latitude < 39);
        MarkerOptions car = (MarkerOptions) map.getOverlays().get(0);
        // Exactly one overlay is left, so the own-position marker is removed rather than kept
        // beside the vehicle.
        assertEquals(1, map.getOverlays().size());
        // the track's newest point, converted from GPS to the map's coordinates as the track is
        assertEquals(38.04, car.getPosition().latitude, 0.02);
        // The marker lies within 0.02 of 38.04 but is not equal to it, so a position passed
        // through unchanged at exactly 38.04 fails here.
        assertTrue(car.getPosition().latitude != 38.04);
        assertEquals(114.51, car.getPosition().longitude, 0.02);
        // The expected rotation is 360 minus the heading: 360 − 226 = 134, with one degree of
        // tolerance.
        assertEquals(134f, car.getRotate(), 1f); // heading ~226 (south-west)

        // the range: a day either side of now, picked on the date screen
        idle();
        a.rlChooseDate.performClick();
        // Robolectric does not launch the next screen itself. The intent the track screen started
        // is taken from its shadow and used to build the date screen, so any extras the track
        // screen put on it reach that screen.
        Intent toDates = shadowOf(a).getNextStartedActivity();
        QueryTrackSelectDateActivity dates = Robolectric.buildActivity(QueryTrackSelectDateActivity.class, toDates).setup().get();
        // The start is one day back and the end one day ahead, both at the current hour and
        // minute.
        String start = pickTime(dates.rlChooseDate1, -1), end = pickTime(dates.rlChooseDate2, 1);
        dates.tvConfirm.performClick();
        idle();
        // Confirming hands both times back to the track screen, which shows the start above the
        // end, split by a newline.
        assertEquals(start + "\n" + end, a.tvDate.getText().toString());

        a.tvGetTrack.performClick();
        // Three overlays are expected, in this order: start marker, end marker, polyline, which
        // are indexes 0, 1 and 2 below.
        waitUntil(() -> map.getOverlays().size() == 3);
        Map<String, String> sent = server.lastParams("server/query");
        assertEquals("6", sent.get("query_category_id"));
        // The server gets the picked texts as they are, at minute precision in the yyyy-MM-dd
        // HH:mm form.
        assertEquals(start, sent.get("begin_time"));
        assertEquals(end, sent.get("end_time"));
        List<OverlayOptions> drawn = map.getOverlays();
        List<LatLng> line = ((PolylineOptions) drawn.get(2)).getPoints();
        assertEquals(13, line.size());
        // start and end markers at the ends of the line, converted from GPS to the map's coordinates
        LatLng first = ((MarkerOptions) drawn.get(0)).getPosition(), last = ((MarkerOptions) drawn.get(1)).getPosition();
        // The == comparison checks identity: each marker uses the same LatLng object as the line's
        // end, not a copy with equal values.
        assertTrue(first == line.get(0) && last == line.get(12));
        assertEquals(39.92, first.latitude, 0.02);
        assertTrue(first.latitude != 39.92);
        assertEquals(114.51, last.longitude, 0.02);
    }

    /** Taps the row, sets date then time in the two pickers, returns the text the row shows. */
    private static String pickTime(View row, int daysFromNow) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over month and year, so −1 on the first of a month gives the last day
        // of the month before.
        c.add(Calendar.DAY_OF_MONTH, daysFromNow);
        row.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as DatePickerDialog.updateDate expects, so the month is
        // passed without adding one.
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The time picker is looked up only after idle(), once confirming the date has opened it
        // as the newest dialog.
        Dialog time = ShadowDialog.getLatestDialog();
        ((TimePickerDialog) time).updateTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        ((TimePickerDialog) time).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Seconds are left out because the picker sets only hour and minute, and Locale.CHINA
        // keeps the digits and separators fixed whatever the default locale is.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(c.getTime());
    }
}
