/*
 * Lets the user enter a plate number, pick a vehicle plate category and a certificate query
 * category, and submit a credentials query. initData runs from onCreate after view binding. It
 * fills two pairs of lists, each holding models plus their display names, from CommonApi
 * callbacks. The pickers index into these pairs and keep the chosen ids in param_cate and
 * param_query. requestQuery sends the plate text and both ids, reads the first returned record,
 * and opens CertifityDetailActivity with its query_id only when the deduct status is "1".
 */
package com.dorromex.mfts.view.service;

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
import com.dorromex.mfts.model.common.CerCategoryModel;
import com.dorromex.mfts.model.common.RequestCerQueryModel;
import com.dorromex.mfts.model.common.VehiclePlateModel;
import com.dorromex.mfts.retrofit.http.Api;
import com.dorromex.mfts.retrofit.http.HttpUtil;
import com.dorromex.mfts.retrofit.http.ProgressSubscriber;
import com.dorromex.mfts.retrofit.model.HttpResult;
import com.dorromex.mfts.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.mfts.retrofit.util.CommonApi;
import com.dorromex.mfts.retrofit.util.MapUtils;
import com.dorromex.mfts.utils.CommonUtils;
import com.dorromex.mfts.utils.InputPlateKeyBoardUtils;
import com.yanzhenjie.alertdialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 证件查询
 */

public class QueryCertificateActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_plate_tip)
    TextView tvPlateTip;
    @BindView(R.id.et_plate)
    EditText etPlate;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_car_cate)
    TextView tvCarCate;
    @BindView(R.id.rl_choose_cate)
    RelativeLayout rlChooseCate;
    @BindView(R.id.iv_next1)
    ImageView ivNext1;
    @BindView(R.id.tv_cer_cate)
    TextView tvCerCate;
    @BindView(R.id.rl_cer_cate)
    RelativeLayout rlCerCate;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_get_cer_info)
    TextView tvGetCerInfo;
    /**
     * Parallel to vehicleStringList: index i in both lists refers to the same plate category, so
     * the index the picker returns can read the id from here.
     */
    private List<VehiclePlateModel> vehiclePlateModelList = new ArrayList<>();
    private List<String> vehicleStringList = new ArrayList<>();
    String param_cate = "";
    /**
     * Parallel to queryStringList in the same way; both lists are appended to together in the
     * getCerCate callback.
     */
    private List<CerCategoryModel> queryModelList = new ArrayList<>();
    private List<String> queryStringList = new ArrayList<>();
    /**
     * Stays empty until a query category is picked, and the submit branch refuses to send while it
     * is empty.
     */
    String param_query = "";
    private AlertDialog dialog;
    private TextView price;
    private RequestCerQueryModel queryModel;
    /**
     * Taken from the first query result and passed to the detail screen as the "query_id" extra.
     */
    String query_id = "";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_certificate);
        // Binding must happen before initData, because initData writes to tvTitle and attaches the
        // plate keyboard to etPlate.
        ButterKnife.bind(this);
        setStatusBarTrans();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("证件查询");
        InputPlateKeyBoardUtils.getInstance().bindKeyBoard(this, etPlate);
        getPlateCate();
        getCerCate();
    }

    /**
     * The callback appends each model and its name in the same order, which keeps the two lists
     * index-aligned. It appends rather than replaces, so each call adds another full set of
     * entries.
     */
    private void getCerCate() {
        CommonApi.getInstance().getCerCate(this, new CommonApi.ICerCate() {
            @Override
            public void resultCerCate(List<CerCategoryModel> list) {
                queryModelList.addAll(list);
                for (int i = 0; i < list.size(); i++) {
                    queryStringList.add(list.get(i).getName());
                }
            }
        });
    }

    /**
     * Both the text and the image submit views fall into the same branch, so they behave
     * identically.
     */
    @OnClick({R.id.rl_back, R.id.rl_choose_cate, R.id.rl_cer_cate, R.id.tv_get_cer_info, R.id.ivGetCerInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_get_cer_info:
            case R.id.ivGetCerInfo:
                // Checks run in order: an empty plate text is reported first, then a missing query
                // category. Only when both pass is the request sent.
                if (TextUtils.isEmpty(etPlate.getText())) {
                    showToast("请选择车牌");
                    break;
                } else if (TextUtils.isEmpty(param_query)) {
                    showToast("请选择查询类型");
                    break;
                } else {
                    requestQuery();
                }
                break;
            case R.id.rl_cer_cate:
                CommonUtils.hideSoft(this, rlCerCate);
                // options1 indexes queryStringList and is used directly on queryModelList because
                // the two lists are filled in step. For example, picking the third name reads the
                // id and description from queryModelList.get(2). Before the categories arrive, the
                // picker is given an empty list.
                CommonUtils.showSelectOptions(this, queryStringList, new CommonUtils.OnOptionSelect() {
                    @Override
                    public void selectData(int options1, String data) {
                        tvCerCate.setText(queryStringList.get(options1));
                        param_query = queryModelList.get(options1).getId();
                        tvDes.setText(queryModelList.get(options1).getDesc());
                    }
                });
                break;
            case R.id.rl_choose_cate:
                CommonUtils.hideSoft(this, rlChooseCate);
                // The index picked from vehicleStringList maps onto vehiclePlateModelList, which
                // is filled in the same order.
                CommonUtils.showSelectOptions(this, vehicleStringList, new CommonUtils.OnOptionSelect() {
                    @Override
                    public void selectData(int options1, String data) {
                        tvCarCate.setText(vehicleStringList.get(options1));
                        // requestQuery sends param_cate as vehicle_plate_id.
                        param_cate = vehiclePlateModelList.get(options1).getId();
                    }
                });
                break;
        }
    }

    /**
     * Builds the request from the current plate text, param_query and param_cate. It hands the
     * observable to HttpUtil with a ProgressSubscriber for this activity, the DESTROY lifecycle
     * event and lifecycleSubject.
     */
    private void requestQuery() {
        Map<String, String> map = MapUtils.createMap();
        map.put("plate_number", etPlate.getText().toString());
        map.put("query_category_id", param_query);
        map.put("vehicle_plate_id", param_cate);
        Observable<HttpResult<List<RequestCerQueryModel>>> observable = Api.getDefault().query_credentials(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<RequestCerQueryModel>>(this) {
            @Override
            protected void _onNext(List<RequestCerQueryModel> list) {
                // Only the first element is read. query_id is stored before branching so that
                // queryResult can pass it on.
                queryModel = list.get(0);
                query_id = queryModel.getQuery_id();
                // "1" opens the detail screen, while "2" and "3" show toasts from string
                // resources; any other status does nothing.
                switch (list.get(0).getDeduct_status()) {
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

    /**
     * The detail screen receives only the query id, under the key "query_id".
     */
    private void queryResult() {
        Intent intent = new Intent(this, CertifityDetailActivity.class);
        intent.putExtra("query_id", query_id);
        startActivity(intent);
    }

    /**
     * Same pattern as getCerCate, except the display names come from getPlate_name.
     */
    private void getPlateCate() {
        CommonApi.getInstance().getPlateCate(this, new CommonApi.IVehiclePlate() {
            @Override
            public void resultVehiclePlate(List<VehiclePlateModel> list) {
                vehiclePlateModelList.addAll(list);
                for (int i = 0; i < list.size(); i++) {
                    vehicleStringList.add(list.get(i).getPlate_name());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
