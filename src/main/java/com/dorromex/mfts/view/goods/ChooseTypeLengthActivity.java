/*
 * Lets the user pick one vehicle type and one vehicle length from two tag grids, then returns both
 * to the caller. initData starts both CommonApi requests; each callback copies its list into a
 * field and builds a TagAdapter that shows one text tag per item. Tapping a tag records its id and
 * display text in the car_type_* or car_length_* fields, confirm sends the four values back only
 * when both ids are set, and reset clears them. The click listeners sit on the layouts themselves,
 * so attaching them before the lists arrive works.
 */
package com.dorromex.mfts.view.goods;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.mfts.R;
import com.dorromex.mfts.base.BaseActivity;
import com.dorromex.mfts.model.common.CarLengthModel;
import com.dorromex.mfts.model.common.CarTypeModel;
import com.dorromex.mfts.retrofit.util.CommonApi;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ChooseTypeLengthActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tag_type)
    TagFlowLayout tagType;
    @BindView(R.id.tag_length)
    TagFlowLayout tagLength;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Null until the matching list arrives non-empty; reset checks for null before redrawing.
     */
    private TagAdapter<CarLengthModel> length_adapter;
    private TagAdapter<CarTypeModel> type_adapter;

    /**
     * Backing lists the tag click listeners index by position; after a load they hold the same
     * items, in the same order, as the adapters.
     */
    private List<CarTypeModel> carTypeModelList = new ArrayList<>();
    private List<CarLengthModel> carLengthModelList = new ArrayList<>();
    /**
     * Current selection: null until a tag is tapped and again after reset. Confirm requires both
     * ids but not the display values.
     */
    private String car_type_id;
    private String car_type_name;
    private String car_length_id;
    private String car_length_value;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTrans();
        setContentView(R.layout.activity_choose_type_length);
        ButterKnife.bind(this);
        initData();
        // initListener only touches tagType and tagLength, which are bound by this point, so its
        // order relative to the pending requests does not matter.
        initListener();
    }

    @Override
    protected void initData() {
        tvTitle.setText("选择车型车长");
        getDataCartype();
        getDataCarlenth();
    }

    private void getDataCartype() {
        CommonApi.getInstance().getVehicleCategory(this, new CommonApi.IVehicleCategory() {
            @Override
            public void resultVehicleCategory(List<CarTypeModel> carTypeModelList1) {
                // On an empty response nothing changes: the list and adapter stay as they were, so
                // on first load the grid stays blank.
                if (carTypeModelList1.size() > 0) {
                    carTypeModelList.clear();
                    carTypeModelList.addAll(carTypeModelList1);
                    type_adapter = new TagAdapter<CarTypeModel>(carTypeModelList1) {
                        @Override
                        public View getView(FlowLayout parent, int position, CarTypeModel o) {
                            // Inflating against tagType with attachToRoot false gives the item
                            // layout's parameters a parent to resolve against without adding the
                            // view.
                            TextView tv = (TextView) LayoutInflater.from(ChooseTypeLengthActivity.this).inflate(R.layout.truck_character_item,
                                    tagType, false);
                            tv.setText(o.getCar_type_name());
                            return tv;
                        }
                    };
                    tagType.setAdapter(type_adapter);
                }
            }
        });

    }

    private void getDataCarlenth() {
        CommonApi.getInstance().getVehiclelenth(this, new CommonApi.IVehicleLength() {
            @Override
            public void resultVehicleLength(List<CarLengthModel> carLengthModelList1) {
                if (carLengthModelList1.size() > 0) {
                    carLengthModelList.clear();
                    carLengthModelList.addAll(carLengthModelList1);
                    length_adapter = new TagAdapter<CarLengthModel>(carLengthModelList1) {
                        @Override
                        public View getView(FlowLayout parent, int position, CarLengthModel o) {
                            TextView tv = (TextView) LayoutInflater.from(ChooseTypeLengthActivity.this).inflate(R.layout.truck_character_item,
                                    tagLength, false);
                            tv.setText(o.getCar_length_value());
                            return tv;
                        }
                    };
                    tagLength.setAdapter(length_adapter);
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_confirm, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Type is checked before length, so with neither chosen only the type prompt
                // shows; with a type tapped but no length, the second toast shows and no result is
                // set.
                if (isEmpty(car_type_id)) {
                    showToast("请选择车型");
                    return;
                }
                if (isEmpty(car_length_id)) {
                    showToast("请选择车长");
                    return;
                }
                // These keys must match what PubGoodsActivity.onActivityResult reads: type_id,
                // type_value, length_id and length_value.
                Intent intent = new Intent();
                intent.putExtra("type_id",car_type_id);
                intent.putExtra("type_value",car_type_name);
                intent.putExtra("length_id",car_length_id);
                intent.putExtra("length_value",car_length_value);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.tv_reset:
                // A list that has not loaded (or came back empty) has no adapter to redraw. The tag
                // views are redrawn and the stored choice cleared.
                car_type_id = car_type_name = car_length_id = car_length_value = null;
                if (type_adapter != null) type_adapter.notifyDataChanged();
                if (length_adapter != null) length_adapter.notifyDataChanged();
                break;
        }
    }

    private void initListener() {
        tagType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Each tap overwrites the stored type, so only the most recently tapped tag's data
                // is kept.
                car_type_id = carTypeModelList.get(position).getCar_type_id();
                car_type_name = carTypeModelList.get(position).getCar_type_name();
                return true;
            }
        });

        tagLength.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same as the type grid: position indexes carLengthModelList, which holds the
                // items the length adapter was built from.
                car_length_id = carLengthModelList.get(position).getCar_length_id();
                car_length_value = carLengthModelList.get(position).getCar_length_value();
                return true;
            }
        });
    }
}
