/*
 * Tests the vehicle and certificate query screens, the result detail screen and the plate
 * keyboard. Option rows load their lists from the server. pick retries opening a row until its
 * list dialog shows, then clicks the option by label. The car query also fills the city table
 * itself, so the three-level area picker has data. The request sent is read back from the test
 * server, and the started result screen is built from its own intent. The keyboard test taps keys
 * by touch coordinates, not by calling the input connection.
 */
package com.dorromex.mfts.view.service;

import static com.dorromex.mfts.ScreenHelp.find;
import static com.dorromex.mfts.ScreenHelp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorromex.mfts.AppTestSupport;
import com.dorromex.mfts.R;
import com.dorromex.mfts.base.MyApplication;
import com.dorromex.mfts.greendao.City;
import com.dorromex.mfts.utils.SPUtils;

import chihane.jdselector.ISelectAble;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Vehicle and certificate queries, their result screen and the plate keyboard. */
@RunWith(RobolectricTestRunner.class)
public class QueriesTest extends AppTestSupport {

    @Test
    public void carQueryChargedOpensResultRowsWithChosenAreaAndCategory() {
        loggedIn();
        // the CITY table as the main screen's start-up leaves it
        MyApplication.getInstances().getDaoSession().getCityDao().insertInTx(Arrays.asList(
                new City("110000", "北京市", "1", "100000"), new City("110100", "北京市", "2", "110000"),
                new City("110105", "朝阳区", "3", "110100"), new City("130000", "河北省", "1", "100000")));
        // The city rows above hold code, name, level and parent code. They form a chain from
        // province to city to district, plus one more province.
        QueryCarActivity a = Robolectric.buildActivity(QueryCarActivity.class).setup().get();
        a.etPlate.setText("京A12345");
        // Choosing the registration-place query type makes the area row appear.
        pick(a.rlQueryType, "车辆登记地查询");
        assertEquals(View.VISIBLE, a.rlAddress.getVisibility());
        pick(a.rlChooseCate, "蓝牌");
        a.rlAddress.performClick();
        // The area dialog shows one level at a time, and each pick moves down to that entry's
        // children.
        ListView levels = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // The province and city carry the same name, so the same label is clicked at two levels.
        for (String name : new String[]{"北京市", "北京市", "朝阳区"}) {
            click(levels, name);
        }
        // The shown address is each picked name followed by one space.
        assertEquals("北京市 北京市 朝阳区 ", a.tvAddress.getText().toString());
        idle();
        a.tvGetCarInfo.performClick();
        // The query goes through the server, so the result screen's start is waited for.
        Intent result = started(a);

        Map<String, String> sent = server.lastParams("server/query");
        // The request carries the deepest picked code as area, plus the ids of the chosen plate
        // category and query type.
        assertEquals("110105", sent.get("area"));
        assertEquals("2", sent.get("vehicle_plate_id"));
        assertEquals("8", sent.get("query_category_id"));
        assertEquals(CertifityDetailActivity.class.getName(), result.getComponent().getClassName());
        // The result screen is given the id of the query the server recorded.
        assertEquals(server.records("query").get(0).get("query_id"), result.getStringExtra("query_id"));

        CertifityDetailActivity detail = Robolectric.buildActivity(CertifityDetailActivity.class, result).setup().get();
        RecyclerView rv = detail.easyRecycleView.getRecyclerView();
        // Only laid-out children are read, so the wait asks for more than four. containsAll then
        // ignores row order and any extra rows.
        waitUntil(() -> rv.getChildCount() > 4);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            rows.add(text(row, R.id.tv_title) + "=" + text(row, R.id.tv_value));
        }
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("车牌号=京A12345", "查询类型=车辆登记地查询", "登记地区=北京市朝阳区")));
    }

    @Test
    public void certificateQuerySendsPlateCategoryAndShowsNoQueriesLeftAndFailure() {
        // A second phone's token is stored directly. The server allows this account no queries.
        SPUtils.put(app, "token", server.login("13900000000")); // no queries left
        QueryCertificateActivity a = Robolectric.buildActivity(QueryCertificateActivity.class).setup().get();
        a.etPlate.setText("京A12345");
        pick(a.rlChooseCate, "黄绿牌");
        pick(a.rlCerCate, "行驶证核验");
        a.tvGetCerInfo.performClick();
        // The not-enough toast follows the server's reply, so it is waited for.
        waitUntil(() -> a.getString(R.string.query_number_noe_nough_tip).equals(ShadowToast.getTextOfLatestToast()));
        // The chosen plate and certificate categories are sent as ids 3 and 1.
        assertEquals("3", server.lastParams("server/query").get("vehicle_plate_id"));
        assertEquals("1", server.lastParams("server/query").get("query_category_id"));

        // The same screen is reused after loggedIn(). An unknown plate must now fail as not found,
        // not for lack of queries.
        loggedIn();
        a.etPlate.setText("粤B99999"); // no such vehicle
        idle();
        a.tvGetCerInfo.performClick();
        waitUntil(() -> a.getString(R.string.query_number_fail).equals(ShadowToast.getTextOfLatestToast()));
        // No result screen starts on either failure.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void plateKeyboardTypesProvinceThenLettersAndDigits() {
        QueryCertificateActivity a = Robolectric.buildActivity(QueryCertificateActivity.class).setup().get();
        KeyboardView kv = (KeyboardView) a.findViewById(com.github.lanvetix.keyboard.R.id.keyboard_view);
        // performClick returns true only when a click listener handled it, and that click must
        // bring up the keyboard.
        assertTrue(a.etPlate.performClick());
        assertTrue(kv.isShown());
        for (String key : new String[]{"京", "A", "1", "2", "3", "4", "5"}) {
            tap(kv, key); // "京" is only on the province keys, the rest only on the others
        }
        assertEquals("京A12345", a.etPlate.getText().toString());
        // The keyboard's commit key hides it again.
        a.findViewById(com.github.lanvetix.keyboard.R.id.keyboard_commit).performClick();
        assertFalse(kv.isShown());
    }

    // ------------------------------------------------------------------ helpers

    /** Opens an option list by its row (the options load from the server first) and picks by label. */
    private void pick(View row, String label) {
        // The click is inside the wait because the option list exists only once its options have
        // loaded. Each round reopens the row until a showing AlertDialog with a list view is the
        // latest dialog.
        waitUntil(() -> {
            row.performClick();
            idle();
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getListView() != null;
        });
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), label);
        idle();
    }

    private static void click(ListView list, String label) {
        // An option's label is its ISelectAble name, otherwise its toString. The first match wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            String name = item instanceof ISelectAble ? ((ISelectAble) item).getName() : String.valueOf(item);
            if (name.equals(label)) {
                // A view for the item is built with getView, so the item click listener gets a
                // real view.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        // A missing option fails the test at once, with no wait.
        throw new AssertionError("no option " + label);
    }

    private Intent started(Activity a) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes what it returns, so the first non-null intent is kept in
        // the one-element array.
        waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger tap in the middle of the key with this label. */
    private static void tap(KeyboardView kv, String label) {
        for (Keyboard.Key k : kv.getKeyboard().getKeys()) {
            if (label.contentEquals(k.label)) {
                // Key coordinates are inside the keyboard's padding, so the padding is added to
                // reach the key's centre. For example, left padding 5 with a key at x 10 of width
                // 40 gives x = 5 + 10 + 20 = 35.
                float x = kv.getPaddingLeft() + k.x + k.width / 2f, y = kv.getPaddingTop() + k.y + k.height / 2f;
                long t = SystemClock.uptimeMillis();
                // Down and up come 40 ms apart at the same point, a short single press on that
                // key.
                kv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                kv.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        // Only the keys of the keyboard now shown are searched, so a label from the other key set
        // fails here.
        throw new AssertionError("no key " + label + " on the keyboard shown");
    }
}
