/*
 * Hosts the three-tab home screen shown after login. A TabLayout with custom tab views drives a
 * pager of three fragments, and each tab change also restyles the status bar and the pager's
 * margins. initData runs once from onCreate after view binding: it builds the tabs, starts OSS
 * credential setup, then either asks for location and storage permission or, when both are held,
 * goes straight to map setup, version check and the city cache. The permission callback repeats
 * those three steps after a grant, so they run on either path. Back presses close every activity,
 * either at once when forceUpDate is set or on a second quick press.
 */
package com.dorromex.mfts.view.home;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.jaeger.library.StatusBarUtil;
import com.dorromex.mfts.R;
import com.dorromex.mfts.base.ActivityManager;
import com.dorromex.mfts.base.BaseActivity;
import com.dorromex.mfts.base.MyApplication;
import com.dorromex.mfts.greendao.City;
import com.dorromex.mfts.receiver.BaiduMapManager;
import com.dorromex.mfts.receiver.GaodeMapManager;
import com.dorromex.mfts.retrofit.http.Api;
import com.dorromex.mfts.retrofit.http.HttpUtil;
import com.dorromex.mfts.retrofit.http.ProgressSubscriber;
import com.dorromex.mfts.retrofit.model.HttpResult;
import com.dorromex.mfts.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.mfts.retrofit.util.MapUtils;
import com.dorromex.mfts.utils.GetTime;
import com.dorromex.mfts.utils.OssUploadInstance;
import com.dorromex.mfts.utils.PermissionUtils;
import com.dorromex.mfts.utils.PxDp;
import com.dorromex.mfts.weight.NoScrollViewPager;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/*
* 主要实现登陆以后的主界面的功能实现
* */
public class MainActivity extends BaseActivity {
    @BindView(R.id.homeViewPager)
    NoScrollViewPager homeViewPager;
    @BindView(R.id.homeTabLayout)
    TabLayout homeTabLayout;

    /**
     * Filled in initView and also held in fragmentList, whose order (0 work, 1 service, 2 mine)
     * fixes which page each tab shows.
     */
    WorkFragment workFragment;
    ServiceFragment serviceFragment;
    MineFragment mineFragment;

    /**
     * The pager adapter indexes this list directly, so its order must match the tab order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Maps each tab position 0..2 to the holder of that tab's custom view. Keys must stay
     * contiguous from 0 because onTabSelected looks them up with a counting loop.
     */
    private Map<Integer, ViewHolder> mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before initData, since initView reads homeTabLayout and homeViewPager
        // and would hit null fields otherwise.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // Views are built first so that initStatusBar(0) can replace the pager's layout params.
        // Tab 0 is selected before the tab listener is attached, so the startup styling is applied
        // here by hand.
        initView();
        initStatusBar(0);
        getOssSts();
        // Request code 300 is the only one this class issues, so the callbacks do not check it.
        // The grant path runs isGetCity before checkVersion, while the already-granted branch
        // below runs them the other way round.
        if (PermissionUtils.getInstance().lacksPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AndPermission.with(MainActivity.this)
                    .requestCode(300)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        } else {
            initBaiDuMap();
            checkVersion();
            isGetCity();
        }
    }

    /**
     * Passes this activity to OssUploadInstance to fetch upload credentials; setup goes on without
     * waiting for either callback.
     */
    private void getOssSts() {
        //1.先初始化实例
        OssUploadInstance.getInstance().getOssSts(this, new OssUploadInstance.IOssResult() {
            @Override
            public void initOssFail() {
            }

            @Override
            public void initOssSuccess() {
            }
        });
    }

    /**
     * The local greenDAO city table acts as a cache: a non-empty table skips the network, so the
     * list is fetched only while loadAll returns null or nothing.
     */
    private void isGetCity() {
        List<City> cityList = MyApplication.getInstances().getDaoSession().getCityDao().loadAll();
        if (cityList != null && cityList.size() > 0) {

        } else {
            getCity();
        }
    }

    /**
     * Requests the city list with the base parameter map and, on success, writes all returned rows
     * in one transaction through insertInTx. The request is tagged "citylists" and tied to this
     * activity's lifecycleSubject with the DESTROY event.
     */
    public void getCity() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<City>>> observable = Api.getDefault().cityList(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<City>>(this) {
            @Override
            protected void _onNext(List<City> list) {
                MyApplication.getInstances().getDaoSession().getCityDao().insertInTx(list);
            }

        }, "citylists", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /*
     * 初始化百度地图实例
     */
    private void initBaiDuMap() {
        BaiduMapManager.getInstance().initAndStartBaiDuMap();
    }
    /*
     * 初始化高德地图实例
     */
    private void initGaodeMap(){
        // Privacy display and agreement are reported to AMapLocationClient before the manager is
        // started. Any exception from starting it is caught and printed rather than thrown out of
        // the activity.
        AMapLocationClient.updatePrivacyShow(this,true,true);
        AMapLocationClient.updatePrivacyAgree(this,true);
        try {
            GaodeMapManager.getInstance().initAndStartGaodeMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void initView() {
        // Insertion order here sets the page index: position 0 is the work page, 1 the service
        // page, 2 the mine page.
        workFragment = new WorkFragment();
        serviceFragment = new ServiceFragment();
        mineFragment = new MineFragment();
        fragmentList.add(workFragment);
        fragmentList.add(serviceFragment);
        fragmentList.add(mineFragment);

        // Each view is inflated without a parent, becomes one tab's custom view below, and is also
        // kept in mapView for its text view.
        View view1 = LayoutInflater.from(this).inflate(R.layout.home_action_1, null);
        View view2 = LayoutInflater.from(this).inflate(R.layout.home_action_2, null);
        View view3 = LayoutInflater.from(this).inflate(R.layout.home_action_3, null);


        mapView = new ArrayMap<>();
        mapView.put(0, new ViewHolder(view1));
        mapView.put(1, new ViewHolder(view2));
        mapView.put(2, new ViewHolder(view3));

        // Only the first tab is added as selected. The listener below is not attached yet, so it
        // does not fire for this selection.
        homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(view1), true);
        homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(view2), false);
        homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(view3), false);

        homeTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false switches pages without the smooth-scroll animation. The loop then
                // marks only the chosen tab's text as selected; for example, choosing position 1
                // sets tv selected for key 1 and clears keys 0 and 2. Finally the status bar is
                // restyled for that position.
                homeViewPager.setCurrentItem(tab.getPosition(), false);
                for (int i = 0; i < mapView.keySet().size(); i++) {
                    mapView.get(i).tv.setSelected(i == tab.getPosition());
                }
                initStatusBar(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        homeViewPager.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));
        homeViewPager.setCurrentItem(0);
        // A limit of 3 with three pages keeps every fragment alive, so the state adapter does not
        // destroy and rebuild pages when tabs switch.
        homeViewPager.setOffscreenPageLimit(3);
        // The Baidu map SDK is initialised with the application context so it does not hold this
        // activity; JPush is then initialised together with its crash handler.
        SDKInitializer.initialize(getApplicationContext());
        //设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(true);
        //初始化JPush
        JPushInterface.init(this);
        JPushInterface.initCrashHandler(this);
    }

    /**
     * Restyles the screen for a tab position. Above 2, on Lollipop and later, the pager gets a top
     * margin equal to the status bar height plus a 48dp bottom margin, and the status bar is made
     * transparent and then coloured blue; older versions only colour it black. At 2 or below, on
     * Lollipop and later, the top margin is 0 so page content runs under the transparent bar, and
     * the light-status-bar flag asks for dark icons; older versions are left unchanged.
     */
    private void initStatusBar(int position) {
        if (position > 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The new params replace the pager's existing ones, so only the WRAP_CONTENT size
                // and these margins apply afterwards.
                RelativeLayout.LayoutParams rl_home = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rl_home.setMargins(0, getStatusBarHeight(), 0, PxDp.dip2px(this, 48));
                homeViewPager.setLayoutParams(rl_home);
                // LAYOUT_FULLSCREEN lets content draw behind the status bar, which is why the top
                // margin above pushes the pager down below it.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                //设置状态栏颜色
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                //设置状态栏颜色
                StatusBarUtil.setColor(this, getResources().getColor(R.color.blue_1577fd), 0);
            } else {
                StatusBarUtil.setColor(this, getResources().getColor(R.color.text_black), 0);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                RelativeLayout.LayoutParams rl_home = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rl_home.setMargins(0, 0, 0, PxDp.dip2px(this, 48));
                homeViewPager.setLayoutParams(rl_home);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                //设置状态栏颜色
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // forceUpDate is inherited and not set in this class; when it is true, the first back
        // press closes every activity. Otherwise isFastDoubleClick(2000) decides: true closes all
        // activities, false shows a toast asking for one more press to exit.
        if (forceUpDate) {
            ActivityManager.getInstance().removeAllActivity();
        } else {
            if (GetTime.getInstance().isFastDoubleClick(2000)) {
                ActivityManager.getInstance().removeAllActivity();
            } else {
                showToast("再按一次退出程序");
            }
        }
    }

    /**
     * Serves the prebuilt fragments from fragmentList by position instead of creating new ones, so
     * getItem and getCount follow that list.
     */
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    /**
     * Keeps the tab view's home_action_item_tv so that onTabSelected can toggle its selected
     * state.
     */
    class ViewHolder {
        TextView tv;
        View parent;

        public ViewHolder(View view) {
            tv = (TextView) view.findViewById(R.id.home_action_item_tv);
            parent = view;
        }
    }

    /****
     * ****************************************** 版本和权限管理*****************************************************************
     */
    protected RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // Shown when AndPermission asks for a rationale. Only the agree button closes the
            // dialog and calls rationale.resume() to continue the request. The dialog reads: title
            // "Kind reminder", message asking the user to grant access permissions, buttons
            // "Agree" and "Refuse".
            AlertDialog.newBuilder(MainActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用访问权限")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }
    };

    protected PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            // After a grant, runs the same setup as the already-granted branch of initData, with
            // the city check placed before the version check.
            initBaiDuMap();
            isGetCity();
            checkVersion();
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

        }
    };
}
