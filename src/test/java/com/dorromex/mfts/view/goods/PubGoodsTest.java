/*
 * Publishes a goods source through PubGoodsActivity and its two chooser screens, then reads the
 * record the server saved. Each chooser is built by hand from the intent the parent started, and
 * its result is fed back with receiveResult, because Robolectric does not hand results between
 * activities by itself. Submit is pressed at several points so that each missing-field toast is
 * checked in the order the screen checks the fields.
 */
package com.dorromex.mfts.view.goods;

import static com.dorromex.mfts.ScreenHelp.chooseInDialog;
import static com.dorromex.mfts.ScreenHelp.click;
import static com.dorromex.mfts.ScreenHelp.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorromex.mfts.AppTestSupport;
import com.dorromex.mfts.R;
import com.dorromex.mfts.base.MyApplication;
import com.dorromex.mfts.retrofit.http.Api;
import com.dorromex.mfts.retrofit.util.MapUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** Publishing a goods source with its child screens and the address dialog. */
@RunWith(RobolectricTestRunner.class)
public class PubGoodsTest extends AppTestSupport {

    @Test
    public void publishGoodsReachesServer() {
        loggedIn();
        // the CITY table as MainActivity's start-up fills it from common/region_new
        MyApplication.getInstances().getDaoSession().getCityDao()
                .insertInTx(Api.getDefault().cityList(MapUtils.createMap()).toBlocking().first().getData());
        PubGoodsActivity pub = Robolectric.buildActivity(PubGoodsActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(pub);

        // With nothing chosen, submit stops at the first check, the goods name.
        click(pub.findViewById(R.id.ivSubmit));
        assertEquals("请选择货物名称", ShadowToast.getTextOfLatestToast());

        click(pub.findViewById(R.id.llGoodsNameClick));
        ShadowActivity.IntentForResult nameReq = shadow.getNextStartedActivityForResult();
        // The chooser is built from the parent's own intent, so it receives the same extras.
        ChooseTypeActivity names = Robolectric.buildActivity(ChooseTypeActivity.class, nameReq.intent).setup().get();
        EasyRecyclerView list = (EasyRecyclerView) names.findViewById(R.id.easyRecycleView);
        // Five items mean the list reply has arrived. Row 1 then gives 煤炭 on screen and
        // goods_category_id "2" in the record.
        waitUntil(() -> list.getRecyclerView().getAdapter().getItemCount() == 5);
        click(row(list, 1));
        // Hands the chooser's result back under the original request, as the system would when the
        // chooser finishes.
        shadow.receiveResult(nameReq.intent, shadowOf(names).getResultCode(), shadowOf(names).getResultIntent());
        assertEquals("煤炭", ((TextView) pub.findViewById(R.id.tvGoodsName)).getText().toString());
        ((EditText) pub.findViewById(R.id.etNum)).setText("30");

        click(pub.findViewById(R.id.llTruckType));
        ShadowActivity.IntentForResult truckReq = shadow.getNextStartedActivityForResult();
        assertEquals(PubGoodsActivity.TRUCK_TYPE_LENGTH, truckReq.requestCode);
        // Type position 2 and length position 1 become the text checked below, joined by three
        // spaces, and ids "3" and "2" in the record.
        ChooseTypeLengthActivity truck = chooseTypeAndLength(truckReq.intent, 2, 1);
        click(truck.findViewById(R.id.tv_confirm));
        shadow.receiveResult(truckReq.intent, shadowOf(truck).getResultCode(), shadowOf(truck).getResultIntent());
        assertEquals("高栏货车   6.8米", ((TextView) pub.findViewById(R.id.tvTruckType)).getText().toString());

        click(pub.findViewById(R.id.llSourceAddressClick));
        // Each pick closes one dialog level and opens the next: province, then city, then
        // district.
        chooseInDialog(1);   // 河北省
        chooseInDialog(0);   // 石家庄市
        chooseInDialog(1);   // 桥西区
        click(pub.findViewById(R.id.ivSubmit));
        // With the source area chosen, submit now stops at the missing unload area.
        assertEquals("请选择卸货地区", ShadowToast.getTextOfLatestToast());
        click(pub.findViewById(R.id.llDestionAddressClick));
        chooseInDialog(2);   // 上海市
        chooseInDialog(0);   // 上海市
        chooseInDialog(1);   // 浦东新区
        // Each of the three names is followed by one space, including the last.
        assertEquals("上海市 上海市 浦东新区 ", ((TextView) pub.findViewById(R.id.tvDestionAddress)).getText().toString());

        click(pub.findViewById(R.id.ivSubmit));
        // The record is saved on the server's side after the request, so the test polls until
        // exactly one goods_source row exists.
        waitUntil(() -> server.records("goods_source").size() == 1);
        Map<String, Object> goods = server.records("goods_source").get(0);
        assertEquals("2", goods.get("goods_category_id"));
        assertEquals("30", goods.get("plan_number"));
        assertEquals("3", goods.get("vehicle_category_id"));
        assertEquals("2", goods.get("vehicle_length_id"));
        // The three source fields are concatenated so all levels are compared in one assertion.
        assertEquals("河北省石家庄市桥西区", "" + goods.get("source_province") + goods.get("source_city") + goods.get("source_district"));
        assertEquals("上海市上海市浦东新区", "" + goods.get("destination_province") + goods.get("destination_city") + goods.get("destination_district"));
    }

    @Test
    public void resetClearsTheChoice() {
        // The TestScheduler is never advanced, so the list requests never run and reset meets
        // empty lists.
        RxJavaHooks.setOnIOScheduler(io -> new TestScheduler());   // the lists' requests are not sent yet
        try {
            ChooseTypeLengthActivity early = Robolectric.buildActivity(ChooseTypeLengthActivity.class).setup().get();
            click(early.findViewById(R.id.tv_reset));   // before the type and length lists have come
            // Reset with no lists loaded must leave the screen open.
            assertFalse(early.isFinishing());
        } finally {
            RxJavaHooks.reset();
        }

        // After picking the first type and length, reset must clear both: confirm then shows the
        // toast below and the screen does not finish.
        ChooseTypeLengthActivity truck = chooseTypeAndLength(new Intent(app, ChooseTypeLengthActivity.class), 0, 0);
        click(truck.findViewById(R.id.tv_reset));
        click(truck.findViewById(R.id.tv_confirm));
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        assertFalse(truck.isFinishing());
    }

    /**
     * Builds the chooser and waits until both tag layouts hold their replies, 4 types and 5
     * lengths. It then taps the given positions; confirming or resetting is left to the caller.
     */
    private ChooseTypeLengthActivity chooseTypeAndLength(Intent intent, int type, int length) {
        ChooseTypeLengthActivity truck = Robolectric.buildActivity(ChooseTypeLengthActivity.class, intent).setup().get();
        TagFlowLayout types = (TagFlowLayout) truck.findViewById(R.id.tag_type);
        TagFlowLayout lengths = (TagFlowLayout) truck.findViewById(R.id.tag_length);
        waitUntil(() -> types.getChildCount() == 4 && lengths.getChildCount() == 5);
        click(types.getChildAt(type));
        click(lengths.getChildAt(length));
        return truck;
    }
}
