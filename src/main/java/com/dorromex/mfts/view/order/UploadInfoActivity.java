/*
 * Drives a form for recording a step of a transport order. A 'type' intent extra picks the heading
 * and the time and number labels. The serialized OrderItemModel fills the route, phone and
 * creation-time lines, and the time field starts at now. A watermarked photo is gathered in steps:
 * a tap calls CommonApi.checkPermission, the photo comes back in onActivityResult, setPath uploads
 * it, and CommonApi reports through resultImageUrl or resultImageFail. ButterKnife.bind must run
 * after setContentView, because initData and every click handler use the bound view fields.
 */
package com.dorromex.mfts.view.order;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorromex.mfts.R;
import com.dorromex.mfts.base.BaseActivity;
import com.dorromex.mfts.model.order.OrderItemModel;
import com.dorromex.mfts.retrofit.util.CommonApi;
import com.dorromex.mfts.utils.CommonUtils;
import com.dorromex.mfts.utils.GetTime;
import com.dorromex.mfts.viewholer.OrderItemItemViewHolder;

import java.util.Date;

public class UploadInfoActivity extends BaseActivity implements CommonApi.UpLoadImageParam {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvTitleLeft)
    TextView tvTitleLeft;
    @BindView(R.id.tvTitleRight)
    TextView tvTitleRight;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.tv_time_tip)
    TextView tvTimeTip;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llChooseTime)
    LinearLayout llChooseTime;
    @BindView(R.id.tv_num_tip)
    TextView tvNumTip;
    @BindView(R.id.etInputNum)
    EditText etInputNum;
    @BindView(R.id.ivChooseImg)
    ImageView ivChooseImg;
    @BindView(R.id.rl_load_image_child)
    LinearLayout rl_load_image_child;
    @BindView(R.id.iv_load_image)
    ImageView iv_load_image;
    @BindView(R.id.iv_load_image_close)
    ImageView ivLoadImageClose;
    @BindView(R.id.rl_load_image_container)
    RelativeLayout rlLoadImageContainer;


    RecyclerArrayAdapter<OrderItemModel.MultiTitleBean> mAdapter;
    private OrderItemModel model;
    private String mStep_id;
    private String mTitle;
    private String mCompanyPointStepTypeId;
    private String paramUrl;
    private String localImagePath;
    private String mTransportConveyanceId;
    private String type;
    private String videoParamUrl;
    private String tarVideoPath;
    private String videoPath;
    private String upinfo;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTrans();
        setContentView(R.layout.activity_upload_info);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {

        // Returning false from canScrollVertically stops this list from scrolling vertically on
        // its own.
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new RecyclerArrayAdapter<OrderItemModel.MultiTitleBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new OrderItemItemViewHolder(parent);
            }
        };
        easyrecycleview.setAdapter(mAdapter);

        // Precondition: the intent must carry a serialized 'model' and a 'type'. If either is
        // missing, the switch below or the model getters throw NullPointerException.
        model = (OrderItemModel) getIntent().getSerializableExtra("model");
        mStep_id = getIntent().getStringExtra("step_id");
        mTitle = getIntent().getStringExtra("title");
        mCompanyPointStepTypeId = getIntent().getStringExtra("company_point_step_type_id");
        mTransportConveyanceId = getIntent().getStringExtra("transport_conveyance_id");
        type = getIntent().getStringExtra("type"); // 1 装货 3卸货 4加工


        // Case "2", and any value not listed, leaves the heading and both labels as the layout
        // defines them.
        switch (type) {
            case "1":
                tvTitle.setText(getString(R.string.load));
                tvTimeTip.setText(R.string.loadTime);
                tvNumTip.setText(R.string.loadNumber);
                break;
            case "2":

                break;
            case "3":

                tvTitle.setText(getString(R.string.unload));
                tvTimeTip.setText(R.string.unLoadTime);
                tvNumTip.setText(R.string.unLoadNumber);

                break;
            case "4":
                tvTitle.setText(getString(R.string.process));
                tvTimeTip.setText(getString(R.string.processTime));
                tvNumTip.setText(getString(R.string.processWeight));
                break;

        }

        // Runs after the switch, so a non-empty title extra replaces the heading chosen by type.
        // For example, type "3" with a title set shows that title, not the unload string.
        if (!isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }

        // The time field starts at the current date in GetTime's format 1. The user can replace it
        // through llChooseTime.
        GetTime getTime = GetTime.getInstance();
        tvTime.setText(getTime.Format(getTime.GetDate(), 1));

        tvTitleLeft.setText(model.getSource_address());
        tvTitleRight.setText(model.getDestination_address());
        tvPhone.setText("手机号码：" + model.getDriver_phone());
        tvCreateDate.setText("创建时间：" + model.getCreate_time());

    }

    /**
     * Called by CommonApi when the upload succeeds. It hides the empty picker area, keeps both
     * paths, shows the local file in iv_load_image and closes the common dialog.
     */
    @Override
    public void resultImageUrl(String localImagePath, String paramUrl) {
        rl_load_image_child.setVisibility(View.GONE);
        this.localImagePath = localImagePath;
        this.paramUrl = paramUrl;
        Glide.with(this).load(localImagePath).into(iv_load_image);
        dismissCommonDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1118 returns the watermarked photo's local path, which is then uploaded.
        if (requestCode == CommonApi.UPLOAD_TYPE_WATER_IMAGE_CODE && resultCode == RESULT_OK) {
            // This activity is passed as the UpLoadImageParam listener, so the upload result
            // arrives in resultImageUrl or resultImageFail.
            CommonApi.getInstance().setPath(this, "receipt", "transport/upload_image", data.getStringExtra("imageLocalPath"), this);
        }
    }

    @Override
    public void resultImageFail() {
        dismissCommonDialog();
    }

    Date date;

    /**
     * rl_load_image_child and iv_load_image share one branch. Tapping either the empty area or an
     * existing preview starts the photo flow again, and that flow returns through
     * onActivityResult.
     */
    @OnClick({R.id.rl_back, R.id.llChooseTime, R.id.rl_load_image_child, R.id.iv_load_image, R.id.iv_load_image_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.llChooseTime:
                //选择时间
                CommonUtils.getPickTime(this, tvTime);
                break;
            case R.id.rl_load_image_child:
            case R.id.iv_load_image:
                CommonApi.getInstance().checkPermission(this, "receipt", "transport/upload_image", "waterImage", "", "", this);
                break;
            case R.id.iv_load_image_close:
                // Hands localImagePath to imageBrower. Until an upload has succeeded, that field
                // is still null.
                CommonUtils.imageBrower(this, localImagePath, iv_load_image);
                break;

        }
    }

    /**
     * Also bound to llChooseTime. The binding calls it straight after onViewClicked(View) for the
     * same tap, and its body is empty, so the picker opens only once.
     */
    @OnClick(R.id.llChooseTime)
    public void onViewClicked() {

    }
}
