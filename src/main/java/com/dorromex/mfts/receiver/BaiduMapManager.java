/*
 * Lazily creates one shared manager that starts repeating Baidu location requests and writes each
 * accepted fix into preferences through SPUtils. initAndStartBaiDuMap creates the client and
 * registers the listener only on the first call. On every call it builds a fresh option set and
 * restarts the client with it. The listener stores the province, city, district, coordinates and
 * direction under separate keys and composes a combined address. getLocationNotEmpty checks
 * MyApplication's current address and shows a toast when it is empty.
 */
package com.dorromex.mfts.receiver;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dorromex.mfts.base.MyApplication;
import com.dorromex.mfts.utils.SPUtils;
import com.dorromex.mfts.utils.ToastUtils;

/**
 * <p>描述：百度地图单例管理类</p>
 */
public class BaiduMapManager {
    /**
     * volatile is required by the double-checked locking below. Without it, another thread could
     * see a non-null reference before construction has finished.
     */
    private volatile static BaiduMapManager instance;
    private MyLocationListener myListener = new MyLocationListener();
    private LocationClientOption option;

    /**
     * 获取定位信息
     */
    private LocationClient mLocationClient;

    private BaiduMapManager() {

    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static BaiduMapManager getInstance() {

        if (instance == null) {
            synchronized (BaiduMapManager.class) {
                if (instance == null) {

                    instance = new BaiduMapManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化地图监听器，开始定位
     */
    public void initAndStartBaiDuMap() {
        // This guard keeps repeated calls from creating a second client or registering the
        // listener twice. Only the options are renewed on each call.
        if (mLocationClient == null) {

            mLocationClient = new LocationClient(MyApplication.getInstances());
            mLocationClient.registerLocationListener(myListener);
        }
        //获取定位信息
        option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setAddrType("all");// 返回的定位结果包含地址信息
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // With a 10000 ms span the listener fires about every 10 s, and each accepted fix
        // overwrites the stored values.
        option.setScanSpan(10000); // 设置发起定位请求的间隔时间,0代表只定位一次，单位是ms
        option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
        option.setIsNeedAltitude(true); // 设置返回的定位结果包含海拔高度，默认为false
        option.setIsNeedLocationDescribe(true); // 返回的定位结果包含地址描述信息
        option.setIsNeedLocationPoiList(true); // 返回的定位结果包含周边POI数据
        option.setEnableSimulateGps(true);
        option.disableCache(true);// 禁止使用缓存定位模式
        option.setIsNeedLocationDescribe(true); // 需要位置描述信息（如xxx附近）
        mLocationClient.setLocOption(option);
        mLocationClient.restart();// 重新启动定位
    }



    /**
     * 设置当前位置信息
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * The method returns early unless the result type is GPS, network or offline, so a failed
         * fix leaves all stored keys untouched.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A failed fix (no permission, no signal, network error) keeps what is stored.
            if (bdLocation.getLocType() != BDLocation.TypeGPSLocation && bdLocation.getLocType() != BDLocation.TypeNetWorkLocation
                    && bdLocation.getLocType() != BDLocation.TypeOffLineLocation) {
                return;
            }

            // The parts are appended in this order: province, city, district, street, then the
            // trimmed description. For example, "A", "B", "C", "D" and "在E附近" give currentAddress
            // "ABCDE" and location "E".
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(bdLocation.getProvince())) {
                sb.append(bdLocation.getProvince());
                SPUtils.put(MyApplication.getInstances(), "currentProvince", bdLocation.getProvince());
            }


            if (!TextUtils.isEmpty(bdLocation.getCity())) {
                sb.append(bdLocation.getCity());
                SPUtils.put(MyApplication.getInstances(), "currentCity", bdLocation.getCity());
            }
            if (!TextUtils.isEmpty(bdLocation.getDistrict())) {
                sb.append(bdLocation.getDistrict());
                SPUtils.put(MyApplication.getInstances(), "currentDistrict", bdLocation.getDistrict());
            }
            if (!TextUtils.isEmpty(bdLocation.getStreet())) {
                sb.append(bdLocation.getStreet());
            }

            // Concatenating a double always yields non-empty text such as "0.0". So the longitude,
            // latitude and direction are stored on every accepted fix.
            if (!TextUtils.isEmpty(bdLocation.getLongitude()+"")) {
                SPUtils.put(MyApplication.getInstances(), "currentlongitude", bdLocation.getLongitude()+"");
            }
            if (!TextUtils.isEmpty(bdLocation.getLatitude()+"")) {
                SPUtils.put(MyApplication.getInstances(), "currentlatitude", bdLocation.getLatitude() + "");
            }
            if (!TextUtils.isEmpty(bdLocation.getDirection()+"")) {
                SPUtils.put(MyApplication.getInstances(), "currentDrc", bdLocation.getDirection() + "");
            }


            if (!TextUtils.isEmpty(bdLocation.getLocationDescribe())) {
                String location = bdLocation.getLocationDescribe();
                // Only descriptions shaped like "在X附近" are used, and they are trimmed to X.
                if (location.startsWith("在") && location.endsWith("附近")) {
                    location = location.substring("在".length());
                    location = location.substring(0, location.length() - "附近".length());
                    sb.append(location);
                    SPUtils.put(MyApplication.getInstances(), "location", location);
                }
                // An empty buffer means no part was found, so the previous currentAddress is kept.
                if (!TextUtils.isEmpty(sb.toString())) {
                    SPUtils.put(MyApplication.getInstances(), "currentAddress", sb.toString());
                }
            } else {
                // With no description, getAddrStr is stored directly and replaces any earlier
                // value.
                SPUtils.put(MyApplication.getInstances(), "currentAddress", bdLocation.getAddrStr());
            }

            Log.d("flag", "百度定位信息: " + MyApplication.getInstances().getCurrentAddress());
        }


    }

    /**
     * 检测当前定位信息是否为空
     */
    public boolean getLocationNotEmpty() {
        // Callers use the boolean to stop an action. The toast is shown only on the false path.
        if (TextUtils.isEmpty(MyApplication.getInstances().getCurrentAddress())) {
            ToastUtils.getInstance().toastShow("暂未获取到位置信息，请稍后点击重试");
            return false;
        }
        return true;
    }

}
