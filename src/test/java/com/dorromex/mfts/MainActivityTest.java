package com.dorromex.mfts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dorromex.mfts.view.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the main screen's three tabs switch its pages. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    private static TextView label(TabLayout tabs, int i) {
        return (TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.home_action_item_tv);
    }

    @Test
    public void opensWithThreeTabsThatSwitchPages() {
        loggedIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.homeTabLayout);
        ViewPager pager = (ViewPager) main.findViewById(R.id.homeViewPager);

        assertEquals(3, tabs.getTabCount());
        assertEquals("工作", label(tabs, 0).getText().toString());
        assertEquals("服务", label(tabs, 1).getText().toString());
        assertEquals("我的", label(tabs, 2).getText().toString());
        assertEquals(0, pager.getCurrentItem());

        tabs.getTabAt(2).select();
        shadowOf(main.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(label(tabs, 2).isSelected());
        assertFalse(label(tabs, 0).isSelected());
    }
}
