/*
 * Lazily creates one shared manager that requests a single high-accuracy AMap fix and records the
 * result in preferences. initAndStartGaodeMap builds a new client and option set on each call,
 * registers this object as the listener and starts it. Because once-location is enabled, each call
 * yields one callback. onLocationChanged saves a composed address under "gaode_location" on
 * success. On failure it blanks that key and saves the error code. poiList searches points of
 * interest within 50 of a coordinate and logs their titles.
 */
package com.dorromex.mfts.receiver;

import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorromex.mfts.base.MyApplication;
import com.dorromex.mfts.retrofit.util.LogUtils;
import com.dorromex.mfts.utils.SPUtils;

/**
 * <p>描述：高德地图单例管理类</p>
 */
public class GaodeMapManager implements AMapLocationListener {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object.
     */
    private volatile static GaodeMapManager instance;

    /**
     * Both fields are public and are reassigned on every init call, so they hold only the latest
     * client and options.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;


    private GaodeMapManager() {

    }

    public static GaodeMapManager getInstance() {

        if (instance == null) {
            synchronized (GaodeMapManager.class) {
                if (instance == null) {

                    instance = new GaodeMapManager();
                }
            }
        }
        return instance;
    }

    /**
     * Any exception raised while building or starting the client propagates to the caller, who
     * must catch it.
     */
    public void initAndStartGaodeMap() throws Exception {
        //初始化定位
        mlocationClient = new AMapLocationClient(MyApplication.getInstances());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位场景，目前支持三种场景（签到、出行、运动，默认无场景）
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);

        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 takes the success path. Any other code takes the error path.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息

                // The province, city and district are always appended, and a null one becomes the
                // text "null". The street and street number are appended only when a street is
                // present, and the POI name only when it is non-empty. For example, "A", "B", "C",
                // "D", "5" and "E" give "ABCD5E".
                StringBuffer sb = new StringBuffer();
                sb.append(amapLocation.getProvince());
                sb.append(amapLocation.getCity());
                sb.append(amapLocation.getDistrict());
                if (!TextUtils.isEmpty(amapLocation.getStreet())) {
                    sb.append(amapLocation.getStreet());
                    sb.append(amapLocation.getStreetNum());
                }
                if (!TextUtils.isEmpty(amapLocation.getPoiName())) {
                    sb.append(amapLocation.getPoiName());
                }


                LogUtils.d("flag", "gaode_location: " + sb.toString());
                LogUtils.d("flag", "gaode_location_address: " + amapLocation.getAddress());
                LogUtils.d("flag", "gaode_location getPoiName: " + amapLocation.toStr());
                SPUtils.put(MyApplication.getInstances(), "gaode_location", sb.toString());//高德定位
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                SPUtils.put(MyApplication.getInstances(), "gaode_location", "");
                // "gaode_location" is cleared first, so readers see an empty address alongside the
                // stored error code.
                SPUtils.put(MyApplication.getInstances(), "gaode_error_code", amapLocation.getErrorCode() + "");
                LogUtils.d("flag", "AmapError: ");
                Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
            }
        }

    }


    private void poiList(double latitude, double longitude) {

        // An empty keyword and category with a page size of 20 asks for any nearby points, one
        // page at a time.
        PoiSearch.Query query = new PoiSearch.Query("", "");
        query.setPageSize(20);
        PoiSearch poiSearch = new PoiSearch(MyApplication.getInstances(), query);
        PoiSearch.SearchBound bound = new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude) , 50);
        poiSearch.setBound(bound);

        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {


            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // The titles are only logged and no result is kept.
                for (int j = 0; j < poiResult.getPois().size(); j++) {
                    LogUtils.d("flag", poiResult.getPois().get(j).getTitle());
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });

        // An AMapException from searchPOI is only printed and does not prevent the asynchronous
        // search that feeds the listener above.
        try {
            poiSearch.searchPOI();
        } catch (AMapException e) {
            e.printStackTrace();
        }
        poiSearch.searchPOIAsyn();


    }


}
