/*
 * Tests MainActivity: the permission request on its first start, the three tabs and their pager,
 * the back-twice exit, and one entry point from each tab. From the work list the test opens an
 * order upload, from the service tab the five query screens, and from the mine tab the logout.
 * Each test calls loggedIn() and opens the main screen through openMain. Tests read the fragments
 * and tab widgets as fields and take started activities from the shadow's queue one at a time.
 * Data comes from the test server, so rows and names are waited for before they are read.
 */
package com.dorromex.mfts.view.home;

import static com.dorromex.mfts.ScreenHelp.findText;
import static com.dorromex.mfts.ScreenHelp.idle;
import static com.dorromex.mfts.ScreenHelp.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorromex.mfts.AppTestSupport;
import com.dorromex.mfts.R;
import com.dorromex.mfts.base.MyApplication;
import com.dorromex.mfts.model.order.OrderItemModel;
import com.dorromex.mfts.view.goods.PubGoodsActivity;
import com.dorromex.mfts.view.order.UpLoadImageListActivity;
import com.dorromex.mfts.view.service.QueryCarActivity;
import com.dorromex.mfts.view.service.QueryCertificateActivity;
import com.dorromex.mfts.view.service.QueryTrackActivity;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen, its three tabs and logout. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends AppTestSupport {

    @Test
    public void tabsSwitchPagesAfterStartUp() {
        loggedIn();
        // With this on, Robolectric throws when an activity not declared in the manifest is
        // started, so every start in this test must also be declared.
        shadowOf(app).checkActivities(true);   // as on a device, a started screen must be declared
        // Built before any permission is granted; this instance is used only to see that its first
        // start is PermissionActivity.
        MainActivity asking = Robolectric.buildActivity(MainActivity.class).setup().get();   // no permissions yet
        assertEquals(PermissionActivity.class.getName(), shadowOf(asking).getNextStartedActivity().getComponent().getClassName());
        // A separate MainActivity opened through openMain is the one the tabs are checked on.
        MainActivity main = openMain(app);
        // Both the start-up config (seen through the server mobile) and the city table must be
        // loaded before tabs are switched.
        waitUntil(() -> "4008001234".equals(MyApplication.getInstances().getServerMobile())
                && MyApplication.getInstances().getDaoSession().getCityDao().count() > 0);
        assertEquals(3, main.homeTabLayout.getTabCount());
        // Going from tab 2 down to 0 makes each selection a real change from the page already
        // shown, which starts at 0.
        for (int tab : new int[]{2, 1, 0}) {
            main.homeTabLayout.getTabAt(tab).select();
            assertEquals(tab, main.homeViewPager.getCurrentItem());
            // The selected state is checked on the text view inside each tab's custom view.
            assertTrue(main.homeTabLayout.getTabAt(tab).getCustomView()
                    .findViewById(R.id.home_action_item_tv).isSelected());
        }
    }

    @Test
    public void backTwiceExits() {
        loggedIn();
        MainActivity main = openMain(app);
        // Nothing runs between the two presses. The first press only shows the toast, and the
        // second finishes the screen.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void workListShowsTransportsAndUploadOpensTheOrder() {
        loggedIn();
        MainActivity main = openMain(app);
        RecyclerView list = main.workFragment.easyrecycleview.getRecyclerView();
        // findViewHolderForAdapterPosition returns null until the row is laid out. The wait
        // therefore requires all three rows and a bound first row.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("北京市朝阳区物流园", ((TextView) row.findViewById(R.id.tvTitleLeft)).getText().toString());
        // The row's upload button must start UpLoadImageListActivity and pass the row's order
        // under the "model" extra. For the first row that order's transport id is 1001.
        row.findViewById(R.id.fbUpload).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UpLoadImageListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", ((OrderItemModel) next.getSerializableExtra("model")).getTransport_id());
    }

    @Test
    public void serviceEntriesOpenTheirScreens() {
        loggedIn();
        MainActivity main = openMain(app);
        View service = main.serviceFragment.getView();
        int[] entries = {R.id.tvQueryCar, R.id.tvQueryCertificate, R.id.tvQueryTrack, R.id.tvPubGoods, R.id.tvCooperation};
        Class<?>[] screens = {QueryCarActivity.class, QueryCertificateActivity.class, QueryTrackActivity.class,
                PubGoodsActivity.class, SoftwareCooperationActivity.class};
        // entries[i] pairs with screens[i]. Each started intent is taken off the queue, so the
        // next round sees only its own start.
        for (int i = 0; i < entries.length; i++) {
            service.findViewById(entries[i]).performClick();
            idle();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void mineShowsUserAndLogoutClearsLogin() {
        loggedIn();
        MainActivity main = openMain(app);
        View mine = main.mineFragment.getView();
        TextView name = mine.findViewById(R.id.tvName);
        // The mine view fills in the company name and phone only after the user data loads.
        waitUntil(() -> "顺达物流有限公司".equals(name.getText().toString()));
        assertEquals("13800000000", ((TextView) mine.findViewById(R.id.tvPhone)).getText().toString());

        mine.findViewById(R.id.llExitClick).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The logout dialog's confirm button is found by its label in the dialog's decor view.
        findText(confirm.getWindow().getDecorView(), "确认").performClick();
        idle();
        // Confirming logout must start LoginActivity, finish the main screen and leave the stored
        // token empty.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", MyApplication.getInstances().getToken());
    }
}
