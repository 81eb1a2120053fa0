/*
 * Collects a plate number, plate category, query type and type-dependent extras, then sends them
 * as one vehicle query and opens the detail screen for the returned query id. onCreate binds the
 * views and calls initData, which registers on EventBus and starts three loads. Query types and
 * plate categories arrive through CommonApi callbacks into index-aligned model and label lists,
 * and the address helper is initialised. onViewClicked handles every tap: selections write the
 * shared param fields, and the date screen reports back through a LogisticsChooseDataEvent.
 * requestQuery then reads all of these fields to build the request map.
 */
package com.dorromex.mfts.view.service;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.mfts.R;
import com.dorromex.mfts.base.BaseActivity;
import com.dorromex.mfts.greendao.City;
import com.dorromex.mfts.model.common.CerCategoryModel;
import com.dorromex.mfts.model.common.RequestCerQueryModel;
import com.dorromex.mfts.model.common.VehiclePlateModel;
import com.dorromex.mfts.model.event.LogisticsChooseDataEvent;
import com.dorromex.mfts.retrofit.http.Api;
import com.dorromex.mfts.retrofit.http.HttpUtil;
import com.dorromex.mfts.retrofit.http.ProgressSubscriber;
import com.dorromex.mfts.retrofit.model.HttpResult;
import com.dorromex.mfts.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.mfts.retrofit.util.CommonApi;
import com.dorromex.mfts.retrofit.util.MapUtils;
import com.dorromex.mfts.utils.AddressManagerUtils;
import com.dorromex.mfts.utils.CommonUtils;
import com.dorromex.mfts.utils.InputPlateKeyBoardUtils;
import com.yanzhenjie.alertdialog.AlertDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * @Description:查询车辆信息
 */
public class QueryCarActivity extends BaseActivity {

    /**
     * QueryCarActivity_ViewBinding fills these fields when ButterKnife.bind runs in onCreate, and
     * its unbind sets them back to null.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_plate_tip)
    TextView tvPlateTip;
    @BindView(R.id.et_plate)
    EditText etPlate;
    @BindView(R.id.iv_next2)
    ImageView ivNext2;
    @BindView(R.id.tv_query_type)
    TextView tvQueryType;
    @BindView(R.id.rl_query_type)
    RelativeLayout rlQueryType;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_car_cate)
    TextView tvCarCate;
    @BindView(R.id.rl_choose_cate)
    RelativeLayout rlChooseCate;
    @BindView(R.id.tv_name_tip)
    TextView tvNameTip;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rl_owner_name)
    RelativeLayout rlOwnerName;
    @BindView(R.id.tv_phone_tip)
    TextView tvPhoneTip;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_owner_phone)
    RelativeLayout rlOwnerPhone;
    @BindView(R.id.tv_post_code_tip)
    TextView tvPostCodeTip;
    @BindView(R.id.et_post_code)
    EditText etPostCode;
    @BindView(R.id.rl_post_code)
    RelativeLayout rlPostCode;
    @BindView(R.id.tv_Address_tip)
    TextView tvAddressTip;
    @BindView(R.id.iv_select2)
    ImageView ivSelect2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.iv_next3)
    ImageView ivNext3;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_choose_date)
    RelativeLayout rlChooseDate;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_get_car_info)
    TextView tvGetCarInfo;
    private TextView price;

     /**
      * getPlateCate appends models and their names in the same order, so one selector position
      * names the same category in both lists.
      */
     private  List<VehiclePlateModel> vehiclePlateModelList = new ArrayList<>();
     private List<String> vehicleStringList = new ArrayList<>();
     /**
      * Id of the chosen plate category; it stays empty until a choice is made and is sent as it
      * is.
      */
     String param_cate = "";

     /**
      * getCerCate fills these two lists in step, so a position taken from the name list also
      * indexes the model list.
      */
     private  List<CerCategoryModel> queryModelList = new ArrayList<>();
     private List<String> queryStringList = new ArrayList<>();

    /**
     * Id of the chosen query type; a query is refused while it is empty.
     */
    String param_query = "";


    //行程查询开始时间
    String paramStart = "";
    //行程查询结束时间
    String paramEnd = "";

    /**
     * Set in getCity, so the address dialog can only open after initData has run.
     */
    private AddressManagerUtils instance;
    private List<City> cityModels = new ArrayList<>();
    /**
     * Filled from the address dialog together with region_id.
     */
    private String str_province;
    private String str_city;
    private String str_district;
    private AlertDialog dialog;
    /**
     * Both come from the first element of the query response, and queryResult passes query_id on.
     */
    private RequestCerQueryModel queryModel;
    private String query_id;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initData, which writes tvTitle and hooks the keyboard
        // to etPlate; before binding those fields are null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_car);
        ButterKnife.bind(this);
        setStatusBarTrans();
        initData();

    }



    @Override
    protected void initData() {
        // Registering lets event() receive the range chosen on the date screen; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        tvTitle.setText("车辆查询");
        // 绑定输入车牌键盘
        InputPlateKeyBoardUtils.getInstance().bindKeyBoard(this, etPlate);

        // The three loads do not wait on each other. A selector shows only what has arrived so
        // far, so tapping early can open an empty list.
        getPlateCate();
        getCerCate();
        getCity();


    }

    private void getCity() {
        instance = AddressManagerUtils.getInstance();
        instance.init();
    }

    /**
     * The region id chosen in the address dialog (setData); 0 until one is chosen.
     */
    private  int region_id;

    private void getCerCate() {
        CommonApi.getInstance().getCerCate(this, new CommonApi.ICerCate() {
            @Override
            public void resultCerCate(List<CerCategoryModel> list) {
                // Appends instead of replacing, and adds names in the same order as the models.
                queryModelList.addAll(list);
                for (int i = 0; i < list.size(); i++) {
                    queryStringList.add(list.get(i).getName());
                }

            }
        });
    }

    private void getPlateCate() {
        CommonApi.getInstance().getPlateCate(this, new CommonApi.IVehiclePlate() {
            @Override
            public void resultVehiclePlate(List<VehiclePlateModel> list) {
                // Same pattern as getCerCate: model and name lists grow together so their
                // positions stay matched.
                vehiclePlateModelList.addAll(list);
                for (int i = 0; i < list.size(); i++) {
                    vehicleStringList.add(list.get(i).getPlate_name());
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.rl_back, R.id.rl_query_type, R.id.iv_get_car_info, R.id.tv_get_car_info, R.id.rl_choose_cate, R.id.rl_address, R.id.rl_choose_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_query_type:
                CommonUtils.hideSoft(this, rlQueryType);
                CommonUtils.showSelectOptions(this, queryStringList, new CommonUtils.OnOptionSelect() {
                    @Override
                    public void selectData(int position, String text) {
                        // The position indexes both lists and relies on their shared order. Type
                        // ids "7", "8" and "9" each show one group of extra rows and hide the
                        // others, while any other id leaves the rows as they were.
                        param_query = queryModelList.get(position).getId();
                        tvDes.setText(queryModelList.get(position).getDesc());
                        tvQueryType.setText(queryStringList.get(position));
                        switch (param_query) {
                            case "7":
                                rlOwnerName.setVisibility(View.VISIBLE);
                                rlOwnerPhone.setVisibility(View.VISIBLE);
                                rlAddress.setVisibility(View.GONE);
                                rlChooseDate.setVisibility(View.GONE);
                                break;
                            case "8":
                                rlAddress.setVisibility(View.VISIBLE);
                                rlOwnerName.setVisibility(View.GONE);
                                rlOwnerPhone.setVisibility(View.GONE);
                                rlChooseDate.setVisibility(View.GONE);
                                break;
                            case "9":
                                rlAddress.setVisibility(View.GONE);
                                rlOwnerName.setVisibility(View.GONE);
                                rlOwnerPhone.setVisibility(View.GONE);
                                rlChooseDate.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                });
                break;
            case R.id.rl_choose_cate:
                CommonUtils.hideSoft(this, rlChooseCate);
                CommonUtils.showSelectOptions(this, vehicleStringList, new CommonUtils.OnOptionSelect() {
                    @Override
                    public void selectData(int position, String text) {
                        tvCarCate.setText(vehicleStringList.get(position));
                        param_cate = vehiclePlateModelList.get(position).getId();
                    }
                });
                break;
            case R.id.rl_choose_date:
                // Passes the current range so the date screen starts from it. The new range comes
                // back through event(), not an activity result, and the scene transition is why
                // the method needs Lollipop.
                Intent intent = new Intent(this, QueryTrackSelectDateActivity.class);
                intent.putExtra("start", paramStart);
                intent.putExtra("end", paramEnd);
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());

                break;
            case R.id.rl_address:
                // The province, city and district names and the chosen region id are kept.
                instance.showDialogAddress(this, tvAddress, new AddressManagerUtils.InSetData() {
                    @Override
                    public void setData(String province, String city, String district, int regionId) {
                        str_province = province;
                        str_city = city;
                        str_district = district;
                        region_id = regionId;
                    }
                });


                break;
            case R.id.tv_get_car_info:
            case R.id.iv_get_car_info:
                // Only the plate text and the query type are checked; category, owner fields,
                // dates and area may be blank when the request goes out.
                if (TextUtils.isEmpty(etPlate.getText())) {
                    showToast("请选择车牌");
                    return;
                }
                if (TextUtils.isEmpty(param_query)) {
                    showToast("请选择查询类型");
                    return;
                }
                requestQuery();
                break;
        }
    }


    private void requestQuery() {

        // Owner name, phone and dates are added only when non-empty. For area, region_id + "" is
        // never empty, so it is always sent, as "0" when no address has been chosen.
        Map map = MapUtils.createMap();
        map.put("plate_number", etPlate.getText().toString());
        map.put("vehicle_plate_id", param_cate);
        map.put("query_category_id", param_query);
        if (!TextUtils.isEmpty(etName.getText().toString())) {
            map.put("owner_name", etName.getText().toString());
        }
        if (!TextUtils.isEmpty(etPhone.getText().toString())) {
            map.put("owner_phone", etPhone.getText().toString());
        }
        if (!TextUtils.isEmpty(paramStart)) {
            map.put("begin_time", paramStart);
        }
        if (!TextUtils.isEmpty(paramEnd)) {
            map.put("end_time", paramEnd);
        }
        if (!TextUtils.isEmpty(region_id + "")) {
            map.put("area",   region_id + "");
        }
        Observable<HttpResult<List<RequestCerQueryModel>>> observable = Api.getDefault().query_credentials(map);

        // The subscription is tied to the DESTROY event of lifecycleSubject, so it ends with the
        // activity.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<RequestCerQueryModel>>(this) {
            @Override
            protected void _onNext(List<RequestCerQueryModel> list) {
                // Only the first result is read. Deduct status "1" opens the detail screen, "2"
                // and "3" each show a different string-resource toast, and any other status does
                // nothing.
                queryModel = list.get(0);
                query_id = queryModel.getQuery_id();
                switch (list.get(0).getDeduct_status()){
                    case "1":
                        queryResult();
                        break;
                    case "2":
                        showToast(getString(R.string.query_number_noe_nough_tip));
                        break;
                    case "3":
                        showToast(getString(R.string.query_number_fail));
                        break;
                }
            }
        }, "query_credentials", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void queryResult() {
        // The detail screen gets the id under the "query_id" extra.
        Intent intent = new Intent(this,CertifityDetailActivity.class);
        intent.putExtra("query_id",query_id);
        startActivity(intent);
    }

    @Subscribe
    public void event(LogisticsChooseDataEvent event) {
        // The new dates replace the stored range and appear on two lines; requestQuery sends them
        // as begin_time and end_time only when non-empty.
        paramStart = event.getStartDate();
        paramEnd = event.getEndDate();
        tvDate.setText(paramStart + "\n" + paramEnd);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding this activity and delivering events to it after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
