/*
 * Collects the details of a new goods listing and posts it to the server. Goods name and vehicle
 * type and length come back from ChooseTypeActivity and ChooseTypeLengthActivity through
 * onActivityResult under the request codes CHOOSE_NAME and TRUCK_TYPE_LENGTH. The load and unload
 * regions come from AddressManagerUtils dialogs whose callbacks store province, city and district.
 * The submit button checks the required values in a fixed order, stops at the first missing one
 * with a toast, and only then calls submit, which sends optional text fields only when they are
 * non-empty.
 */
package com.dorromex.mfts.view.goods;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.mfts.R;
import com.dorromex.mfts.base.BaseActivity;
import com.dorromex.mfts.model.common.TypeModel;
import com.dorromex.mfts.retrofit.http.Api;
import com.dorromex.mfts.retrofit.http.HttpUtil;
import com.dorromex.mfts.retrofit.http.ProgressSubscriber;
import com.dorromex.mfts.retrofit.model.HttpResult;
import com.dorromex.mfts.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.mfts.retrofit.util.MapUtils;
import com.dorromex.mfts.utils.AddressManagerUtils;
import com.dorromex.mfts.utils.CommonUtils;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class PubGoodsActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.llGoodsNameClick)
    LinearLayout llGoodsNameClick;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.llTruckType)
    LinearLayout llTruckType;
    @BindView(R.id.tvTruckType)
    TextView tvTruckType;
    @BindView(R.id.llSourceAddressClick)
    LinearLayout llSourceAddressClick;
    @BindView(R.id.tvSourceAddress)
    TextView tvSourceAddress;
    @BindView(R.id.etSourceAddress)
    EditText etSourceAddress;
    @BindView(R.id.llDestionAddressClick)
    LinearLayout llDestionAddressClick;
    @BindView(R.id.tvDestionAddress)
    TextView tvDestionAddress;
    @BindView(R.id.etDestionAddress)
    EditText etDestionAddress;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.ivSubmit)
    ImageView ivSubmit;
    @BindView(R.id.etNum)
    EditText etNum;


    /**
     * Request codes that onActivityResult switches on; the two must stay distinct.
     */
    public static final int CHOOSE_NAME = 100;
    public static final int TRUCK_TYPE_LENGTH = 500;
    private TypeModel goodsNameModel;
    /**
     * Set only from the model returned by ChooseTypeActivity; submit sends it as
     * goods_category_id.
     */
    private String param_name_id;
    private String type_id;
    private String type_value;
    private String length_id;
    private String length_value;
    private AddressManagerUtils mManagerUtils;
    private String param_unit_id;
    /**
     * Filled by the address dialog callbacks, not by typing; submit sends them as the source and
     * destination province, city and district.
     */
    private String load_province;
    private String load_distract;
    private String load_city;
    private String unload_province;
    private String unload_distract;
    private String unload_city;
    private String unloadPoiName;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTrans();
        setContentView(R.layout.activity_pub_goods);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("发布货源");
        mManagerUtils = AddressManagerUtils.getInstance();
        // init runs here, before any address dialog can be opened from onViewClicked.
        mManagerUtils.init();
    }

    @OnClick({R.id.rl_back, R.id.llGoodsNameClick, R.id.llTruckType, R.id.llSourceAddressClick, R.id.llDestionAddressClick, R.id.ivSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.llGoodsNameClick:
                startActivityForResult(new Intent(PubGoodsActivity.this, ChooseTypeActivity.class), CHOOSE_NAME);
                break;
            case R.id.llTruckType:
                startActivityForResult(new Intent(PubGoodsActivity.this, ChooseTypeLengthActivity.class), TRUCK_TYPE_LENGTH);
                break;
            case R.id.ivSubmit:
                // Checks run in this order: goods name, quantity, vehicle type and length
                // together, load region, unload region. For example, with a name chosen but the
                // quantity box empty, only the quantity toast appears and nothing is sent.
                if (isEmpty(param_name_id)) {
                    showToast("请选择货物名称");
                    return;
                }
                if (isEmpty(etNum.getText().toString())) {
                    showToast("请输入货物数量");
                    return;
                }
                if (isEmpty(type_id) || isEmpty(length_id)) {
                    showToast("请选择车型");
                    return;
                }
                // The region checks look at the text the address dialog writes into
                // tvSourceAddress and tvDestionAddress.
                if (isEmpty(tvSourceAddress.getText().toString())) {
                    showToast("请选择装货地区");
                    return;
                }
                if (isEmpty(tvDestionAddress.getText().toString())) {
                    showToast("请选择卸货地区");
                    return;
                }
                submit();
                break;
            case R.id.llSourceAddressClick:
                // The dialog is given tvSourceAddress to display the choice, and its callback
                // keeps the three name parts for submit; regionId is not stored.
                mManagerUtils.showDialogAddress(this, tvSourceAddress, new AddressManagerUtils.InSetData() {
                    @Override
                    public void setData(String provinceName, String cityName, String districtName, int regionId) {
                        load_province = provinceName;
                        load_city = cityName;
                        load_distract = districtName;
                    }
                });
                break;
            case R.id.llDestionAddressClick:
                mManagerUtils.showDialogAddress(this, tvDestionAddress, new AddressManagerUtils.InSetData() {
                    @Override
                    public void setData(String provinceName, String cityName, String districtName, int regionId) {
                        unload_province = provinceName;
                        unload_city = cityName;
                        unload_distract = districtName;
                    }
                });

                break;
        }
    }

    private void submit() {
        Map<String, String> bodyMap = MapUtils.createMap();
        // submit runs only after onViewClicked has checked the goods id, quantity and vehicle ids,
        // so those are put without further tests.
        bodyMap.put("goods_category_id", param_name_id);
        bodyMap.put("plan_number", etNum.getText().toString());
        bodyMap.put("vehicle_category_id", type_id);
        bodyMap.put("vehicle_length_id", length_id);
        bodyMap.put("source_province", load_province);
        bodyMap.put("source_city", load_city);
        bodyMap.put("source_district", load_distract);
        // Free-text details are added only when typed, so an empty box sends no key at all rather
        // than an empty value.
        if (!isEmpty(etSourceAddress.getText().toString())) {
            bodyMap.put("source_address", etSourceAddress.getText().toString());
        }
        bodyMap.put("destination_province", unload_province);
        bodyMap.put("destination_city", unload_city);
        bodyMap.put("destination_district", unload_distract);
        if (!isEmpty(etDestionAddress.getText().toString())) {
            bodyMap.put("destination_address", etDestionAddress.getText().toString());
        }
        if (!isEmpty(etName.getText().toString())) {
            bodyMap.put("contact_realname", etName.getText().toString());

        }
        if (!isEmpty(etPhone.getText().toString())) {
            bodyMap.put("contact_phone", etPhone.getText().toString());
        }
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().goods_create_goods_source(bodyMap);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> rep) {
                // The success message shown is read from Hawk under the key "msg"; rep itself is
                // not used.
                String msg = Hawk.get("msg");
                CommonUtils.showSuccess(PubGoodsActivity.this, msg);

            }
        }, "goods_create_goods_source", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the earlier choice in place; both pickers attach an intent
        // whenever they return RESULT_OK, so data is not null here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TRUCK_TYPE_LENGTH:
                    type_id = data.getStringExtra("type_id");
                    type_value = data.getStringExtra("type_value");
                    length_id = data.getStringExtra("length_id");
                    length_value = data.getStringExtra("length_value");
                    // Type and length are shown together separated by three spaces, e.g. "A" and
                    // "B" display as "A   B".
                    tvTruckType.setText(type_value + "   " + length_value);
                    break;
                case CHOOSE_NAME:
                    // Reads the extra ChooseTypeActivity put under "model"; setting param_name_id
                    // here is what lets the first submit check pass.
                    goodsNameModel = (TypeModel) data.getSerializableExtra("model");
                    param_name_id = goodsNameModel.getId();
                    tvGoodsName.setText(goodsNameModel.getTitle());
                    break;
            }
        }
    }
}
