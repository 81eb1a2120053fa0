/*
 * A screen that asks the server for a vehicle's latest position or its track over a date range,
 * looked up by plate number, and draws the answer on a Baidu map. A button press checks the input
 * and sets cate_id, then requestQuery runs a first request; when that reports success, the
 * returned query_id drives a second request, for location or track, whose points are converted
 * from GPS coordinates and drawn. The date range comes back from QueryTrackSelectDateActivity as a
 * LogisticsChooseDataEvent over EventBus. initData registers for that event and onDestroy
 * unregisters.
 */
package com.dorromex.mfts.view.service;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.trace.model.SortType;
import com.dorromex.mfts.R;
import com.dorromex.mfts.base.BaseActivity;
import com.dorromex.mfts.base.MyApplication;
import com.dorromex.mfts.model.common.LocationModel;
import com.dorromex.mfts.model.common.RequestCerQueryModel;
import com.dorromex.mfts.model.event.LogisticsChooseDataEvent;
import com.dorromex.mfts.retrofit.http.Api;
import com.dorromex.mfts.retrofit.http.HttpUtil;
import com.dorromex.mfts.retrofit.http.ProgressSubscriber;
import com.dorromex.mfts.retrofit.model.HttpResult;
import com.dorromex.mfts.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.mfts.retrofit.util.MapUtils;
import com.dorromex.mfts.utils.InputPlateKeyBoardUtils;
import com.dorromex.mfts.utils.map.BitmapUtil;
import com.dorromex.mfts.utils.map.MapUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 功能描述：查询轨迹
 */
public class QueryTrackActivity extends BaseActivity{


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_plate_tip)
    TextView tvPlateTip;
    @BindView(R.id.et_plate)
    EditText etPlate;
    @BindView(R.id.tv_phone_tip)
    TextView tvPhoneTip;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_choose_date)
    RelativeLayout rlChooseDate;
    @BindView(R.id.tv_get_location)
    TextView tvGetLocation;
    @BindView(R.id.tv_get_track)
    TextView tvGetTrack;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Both stay empty until a range event arrives. The location query sends no times when they are
     * empty, while the track query refuses to run without both.
     */
    String paramStart="",paramEnd="";

    /**
     * 地图对象
     */
    private BaiduMap map;
    /**
     * Icon for the marker that initData places at the stored current position.
     */
    private BitmapDescriptor bitmap;
    private MarkerOptions option;
    private LatLng point;
    private TextView price;
    /**
     * First record of the latest credentials response; its query_id links the follow-up request to
     * this query.
     */
    private RequestCerQueryModel queryModel;
    private String query_id;
    //解析坐标点
    private LatLng sourceLatLng;
    private MapUtil mapUtil;
    /**
     * Overlay list shared by initData and drawLocation, which clears it so the earlier start
     * marker is not added again.
     */
    List<OverlayOptions> options = new ArrayList<>();
    //存放轨迹坐标的集合
    private List<LatLng> lngList = new ArrayList<>();
    /**
     * Stays "0" until a query button sets it. The credentials callback reads it when the response
     * arrives, so it holds the latest button pressed.
     */
    private String cate_id = "0";//类型(5:位置,6:轨迹)


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_track);
        ButterKnife.bind(this);
        setStatusBarTrans();
        // Runs after ButterKnife.bind because initData reads the bound mapView, tvTitle and
        // etPlate.
        initData();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        tvTitle.setText("轨迹查询");
        map = mapView.getMap();
        map.clear();
        bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_location);
        // The marker and info window appear only when the application holds a current latitude;
        // otherwise the map stays empty and at its default view.
        if (!TextUtils.isEmpty(MyApplication.getInstances().getCurrentlatitude())) {
            point = new LatLng(Double.parseDouble(MyApplication.getInstances().getCurrentlatitude()), Double.parseDouble(MyApplication.getInstances().getCurrentlongitude()));
            option = new MarkerOptions().position(point)
                    .icon(bitmap);
            options.add(option);
            map.addOverlays(options);
            TextView view = new TextView(getApplicationContext());
            view.setBackgroundResource(R.drawable.box);
            view.setPadding(15,10,15,30);
            view.setMaxWidth(450);
            view.setText(MyApplication.getInstances().getLocation());
            view.setGravity(Gravity.CENTER);
            view.setTextColor(getResources().getColor(R.color.black));
            final LatLng ll = new LatLng(Double.parseDouble(MyApplication.getInstances().getCurrentlatitude()), Double.parseDouble(MyApplication.getInstances().getCurrentlongitude()));
            // The -120 y offset lifts the address bubble above the marker icon rather than
            // covering it.
            InfoWindow mInfoWindow = new InfoWindow(view, ll, -120);
            map.showInfoWindow(mInfoWindow);
            // Centres on the position first, then zooms to level 14.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(ll);
            map.animateMapStatus(mapStatusUpdate);
            map.setMapStatus(MapStatusUpdateFactory.zoomTo(14.0f));
        }

        InputPlateKeyBoardUtils.getInstance().bindKeyBoard(this,etPlate);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.rl_back, R.id.rl_choose_date, R.id.tv_get_location, R.id.tv_get_track})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Sends the current range so the picker opens with it filled in.
            case R.id.rl_choose_date:
                Intent intent = new Intent(QueryTrackActivity.this,QueryTrackSelectDateActivity.class);
                intent.putExtra("start",paramStart);
                intent.putExtra("end",paramEnd);
                // The scene transition lets the picker play its own Slide enter and exit
                // animations.
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                break;
            // The location query needs only a plate; any chosen dates are still sent if present.
            case R.id.tv_get_location:
                if (TextUtils.isEmpty(etPlate.getText().toString())){
                    showToast("请选择车牌");
                    return;
                }
                cate_id = "5";
                requestQuery();
                break;
            // The track query needs a plate and both ends of the range.
            case R.id.tv_get_track:
                if (TextUtils.isEmpty(etPlate.getText().toString())){
                    showToast("请选择车牌");
                    return;
                }
                if(TextUtils.isEmpty(paramStart)||TextUtils.isEmpty(paramEnd)) {
                    showToast("请选择完整时间段");
                    return;
                }
                cate_id = "6";
                requestQuery();
                break;
        }
    }



    /**
     * Called when the picker confirms. The two dates are stacked on separate lines in tvDate.
     */
    @Subscribe
    public void event(LogisticsChooseDataEvent event) {
        paramStart = event.getStartDate();
        paramEnd = event.getEndDate();
        tvDate.setText(paramStart+"\n"+paramEnd);
    }

    //请求轨迹查询
    private void requestQuery(){
        // With plate "A1", cate_id "5" and no dates, the map holds just plate_number and
        // query_category_id.
        Map<String,String> map = MapUtils.createMap();
        map.put("plate_number",etPlate.getText().toString());
        map.put("query_category_id",cate_id);
        if (!TextUtils.isEmpty(paramStart))map.put("begin_time",paramStart);
        if (!TextUtils.isEmpty(paramEnd))map.put("end_time",paramEnd);

        Observable<HttpResult<List<RequestCerQueryModel>>> observable = Api.getDefault().query_credentials(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<RequestCerQueryModel>>(this) {
            @Override
            protected void _onNext(List<RequestCerQueryModel> list) {
                // Only the first record is used for the status and the query id.
                queryModel = list.get(0);
                query_id = queryModel.getQuery_id();

                // Status "1" leads to the second request; "2" and "3" show a toast; any other
                // value does nothing.
                switch (list.get(0).getDeduct_status()){
                    case "1"://1：成功，2：次数不足，3：失败
                        if (cate_id.equals("6"))queryResult();
                        else if (cate_id.equals("5"))queryLocation();
                        break;
                    case "2":
                        showToast(getString(R.string.query_number_noe_nough_tip));
                        break;
                    case "3":
                        showToast(getString(R.string.query_number_fail));
                        break;
                }
            }
        },"query_credentials",ActivityLifeCycleEvent.DESTROY,lifecycleSubject,false,false,true);
    }

    //轨迹查询结果
    private void queryResult(){
        Map<String,String> map = MapUtils.createMap();
        map.put("query_id",query_id);

        Observable<HttpResult<List<LocationModel>>> observable = Api.getDefault().get_vehicle_track(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<LocationModel>>(this) {
            @Override
            protected void _onNext(List<LocationModel> list) {
                // Points from a previous track are dropped before the new ones are added.
                lngList.clear();
                // Zero or one point draws nothing, so whatever is on the map stays as it was.
                if (list.size()>1){
                    for (int i = 0; i < list.size(); i++) {
                        sourceLatLng = new LatLng(Double.parseDouble(list.get(i).getLat()), Double.parseDouble(list.get(i).getLon()));
                        // Each raw GPS point is converted to Baidu map coordinates before drawing,
                        // so the track lines up with the map tiles.
                        LatLng desLatLng = new CoordinateConverter()
                                .from(CoordinateConverter.CoordType.GPS)
                                .coord(sourceLatLng)
                                .convert();
                        lngList.add(desLatLng);
                    }
                    drawTrack();
                }
            }
        },"query_credentials",ActivityLifeCycleEvent.DESTROY,lifecycleSubject,false,false,true);
    }

    //轨迹查询结果-位置信息
    private void queryLocation(){
        Map<String,String> map = MapUtils.createMap();
        map.put("query_id",query_id);

        Observable<HttpResult<List<LocationModel>>> observable = Api.getDefault().get_vehicle_location(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<LocationModel>>(this) {
            @Override
            protected void _onNext(List<LocationModel> list) {
                // The first record is taken as the vehicle's position.
                LocationModel locationModel = list.get(0);
                drawLocation(locationModel);
            }
        },"query_credentials",ActivityLifeCycleEvent.DESTROY,lifecycleSubject,false,false,true);
    }

    private void drawLocation(LocationModel locationModel) {
        // Removes the current-position marker, its info window and any earlier track.
        map.clear();

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_query_location);
        // The server's raw GPS position is converted to the map's coordinates, as the track is.
        LatLng point = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
                .coord(new LatLng(Double.parseDouble(locationModel.getLat()), Double.parseDouble(locationModel.getLon()))).convert();
        // The marker's rotate angle runs anticlockwise, so the value from getDrc is subtracted
        // from 360; "90" gives 270.
        MarkerOptions option = new MarkerOptions().position(point).rotate(360-Float.parseFloat(locationModel.getDrc()))
                .icon(bitmap);
        options.clear();
        options.add(option);
        map.addOverlays(options);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(point);
        map.animateMapStatus(mapStatusUpdate);
        // Level 10 shows a wider area than the level 14 used for the current position.
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(10.0f));
    }

    private void drawTrack(){
        // Clears the map before handing the converted points to MapUtil, which is re-initialised
        // with this mapView on every draw and given them in ascending sort order.
        map.clear();
        BitmapUtil.init();
        mapUtil = MapUtil.getInstance();
        mapUtil.init(mapView);
        mapUtil.drawHistoryTrack(lngList, SortType.asc);
    }



    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from delivering date events to a destroyed activity; the
        // map view gets the destroy call as well.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mapView.onDestroy();
    }
}
