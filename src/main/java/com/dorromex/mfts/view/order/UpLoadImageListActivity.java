/*
 * Shows one transport order's header (route, creation date, title rows) and a server-supplied list
 * of upload steps, and lets the user fill each step with a photo, a compressed video, or a
 * follow-up screen. initData reads the order from the intent, sets up both lists and loads the
 * steps. A tap on a step arrives as an OrderImageUploadClickEvent; it records which step was
 * tapped, and requestUpLoadImage later uses that record to save the file URL and patch that row in
 * place. The isLocalUpSuccess flag lets the activity skip reloading when it receives its own
 * AddOrEditOrderSuccess, while the same event from other senders reloads the list. Orders with
 * bind_pack 1 first get a blocking dialog that collects box numbers.
 */
package com.dorromex.mfts.view.order;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorromex.mfts.R;
import com.dorromex.mfts.base.BaseActivity;
import com.dorromex.mfts.model.common.UploadModel;
import com.dorromex.mfts.model.event.AddOrEditOrderSuccess;
import com.dorromex.mfts.model.event.OrderImageUploadClickEvent;
import com.dorromex.mfts.model.order.OrderImageListContainerModel;
import com.dorromex.mfts.model.order.OrderItemModel;
import com.dorromex.mfts.retrofit.http.Api;
import com.dorromex.mfts.retrofit.http.HttpUtil;
import com.dorromex.mfts.retrofit.http.ProgressSubscriber;
import com.dorromex.mfts.retrofit.model.HttpResult;
import com.dorromex.mfts.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.mfts.retrofit.util.CommonApi;
import com.dorromex.mfts.retrofit.util.MapUtils;
import com.dorromex.mfts.utils.CommonUtils;
import com.dorromex.mfts.utils.Constant;
import com.dorromex.mfts.utils.PickUpGoodsUtils;
import com.dorromex.mfts.utils.ToastUtils;
import com.dorromex.mfts.viewholer.BindTwoBoxHolder;
import com.dorromex.mfts.viewholer.OrderItemItemViewHolder;
import com.dorromex.mfts.viewholer.OrderListItemContainerItemViewHoler;
import com.orhanobut.hawk.Hawk;
import com.vincent.videocompressor.VideoCompress;
import com.yanzhenjie.alertdialog.AlertDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Implements CommonApi.UpLoadImageParam, so photo uploads started with this activity as the
 * callback finish in resultImageUrl or resultImageFail.
 */
public class UpLoadImageListActivity extends BaseActivity implements CommonApi.UpLoadImageParam {
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.easyrecycleviewImages)
    EasyRecyclerView easyrecycleviewImages;
    @BindView(R.id.tvTitleLeft)
    TextView tvTitleLeft;
    @BindView(R.id.tvTitleRight)
    TextView tvTitleRight;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.llLimit)
    LinearLayout llLimit;
    /**
     * Order passed in under the "model" extra; its transport_id and multi_status go with every
     * request made here.
     */
    private OrderItemModel model;
    private Intent mIntent;
    RecyclerArrayAdapter<OrderImageListContainerModel> adapter;
    RecyclerArrayAdapter<OrderItemModel.MultiTitleBean> adapterTop;
    /**
     * Mirrors the rows in adapter in the same order, so the parent and child positions from a
     * click event index into it directly.
     */
    private List<OrderImageListContainerModel> mOrderImageConList = new ArrayList<>();
    /**
     * clickParentPosition, clickChildPosition and clickImageListModel are set on each step click
     * and read when the upload result comes back, so they describe the most recently tapped step.
     */
    private int clickParentPosition;
    private int clickChildPosition;
    private OrderImageListContainerModel.ListBean clickImageListModel;
    private String localImagePath;
    /**
     * True only between a successful step upload and the handling of the AddOrEditOrderSuccess
     * event it posts, so that event does not trigger a full reload.
     */
    boolean isLocalUpSuccess = true;
    private String videoPath;
    /**
     * Compressed copy of the captured video; the last one created is deleted in onDestroy.
     */
    private String tarVideoPath;
    //绑定二箱
    RecyclerArrayAdapter<String> bindBoxAdapter;
    TextView tv_dialog_plate, tv_dialog_cancel, tv_dialog_confirm;
    private AlertDialog.Builder dialogTowBox;
    private AlertDialog alertDialogTowBox;
    EasyRecyclerView easyRecycleView_dialog;
    /**
     * One entry per box to bind, starting as empty strings; requestBindTwoBox reads it. Being
     * static, it is shared by every instance of this activity.
     */
    public static List<String> inputNoList = new ArrayList<>();
    private ArrayList<String> mMultiTitle;
    private String mTopTitle;
    RecyclerArrayAdapter<String> mAdapter;
    private SensorManager sensorManager;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTrans();
        setContentView(R.layout.activity_upload_image_list);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        tvTitle.setText("上传图片");
        model = (OrderItemModel) getIntent().getSerializableExtra("model");
        // Vertical scrolling is turned off for this list, so it does not scroll on its own; the
        // same is done for the steps list below.
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyrecycleview.setAdapter(adapterTop = new RecyclerArrayAdapter<OrderItemModel.MultiTitleBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new OrderItemItemViewHolder(parent);
            }
        });
        adapterTop.clear();
        adapterTop.addAll(model.getMulti_title());
        // The limit block is shown only when the order has at least one title row.
        llLimit.setVisibility(model.getMulti_title().size() > 0 ? View.VISIBLE : View.GONE);
        tvTitleLeft.setText(model.getSource_address());
        tvTitleRight.setText(model.getDestination_address());
        tvCreateDate.setText("创建日期：" + model.getCreate_time());
        //判断是否是二箱单
        if (model.getBind_pack() == 1) {
            showTwoBoxTip();
        }
        easyrecycleviewImages.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyrecycleviewImages.setAdapter(adapter = new RecyclerArrayAdapter<OrderImageListContainerModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new OrderListItemContainerItemViewHoler(parent);
            }
        });
        getData(true);
    }

    /**
     * Resets currentLight to -1 so the first reading after registration is stored again. onResume
     * calls this each time, and onPause unregisters the listener.
     */
    private void initSensor() {
        currentLight = -1;
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        sensorManager.registerListener(listener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Fetches the step list for this order. On success it clears and refills both the adapter and
     * mOrderImageConList from the same result, keeping their positions aligned. Clearing
     * isLocalUpSuccess first means the next AddOrEditOrderSuccess reloads the list.
     */
    private void getData(boolean isloding) {
        isLocalUpSuccess = false;
        Map<String, String> map = MapUtils.createMap();
        map.put("transport_id", model.getTransport_id());
        map.put("multi_status", model.getMulti_status() + "");
        Observable<HttpResult<List<OrderImageListContainerModel>>> observable = Api.getDefault().upload_image_list(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<OrderImageListContainerModel>>(this) {
            @Override
            protected void _onNext(List<OrderImageListContainerModel> orderItemModels) {
                adapter.clear();
                mOrderImageConList.clear();
                adapter.addAll(orderItemModels);
                mOrderImageConList.addAll(orderItemModels);
            }
        }, "upload_image_list", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
    }

    /**
     * Builds and shows the bind-box dialog. It cannot be dismissed by touching outside or pressing
     * back, so the user must confirm the boxes or leave the screen with Cancel.
     */
    private void showTwoBoxTip() {
        //防重数据
        inputNoList.clear();
        dialogTowBox = AlertDialog.newBuilder(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.bind_two_box_dialog, null, false);
        tv_dialog_plate = (TextView) inflate.findViewById(R.id.tv_dialog_plate);
        tv_dialog_cancel = (TextView) inflate.findViewById(R.id.tv_dialog_cancel);
        tv_dialog_confirm = (TextView) inflate.findViewById(R.id.tv_dialog_confirm);
        easyRecycleView_dialog = (EasyRecyclerView) inflate.findViewById(R.id.easyRecycleView_dialog);
        easyRecycleView_dialog.setLayoutManager(new LinearLayoutManager(this));
        tv_dialog_plate.setText("车牌号：" + model.getPlate_number());
        dialogTowBox.setView(inflate);
        dialogTowBox.setCancelable(false);
        alertDialogTowBox = dialogTowBox.create();
        Window window = alertDialogTowBox.getWindow();
        // The window is passed to every BindTwoBoxHolder, so it must be created before the
        // adapter.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        easyRecycleView_dialog.setAdapter(bindBoxAdapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BindTwoBoxHolder(parent, window);
            }
        });
        // One empty entry per expected box; for example, bind_pack_number 2 gives ["", ""] and
        // shows two input rows.
        for (int i = 0; i < model.getBind_pack_number(); i++) {
            inputNoList.add("");
        }
        bindBoxAdapter.addAll(inputNoList);
        alertDialogTowBox.show();
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog and also leaves the screen, because no upload should
                // happen without bound boxes.
                hideTowBoxTip();
                UpLoadImageListActivity.this.onBackPressed();
            }
        });
        tv_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestBindTwoBox();
            }
        });
    }

    /**
     * 隐藏二箱单弹窗
     */
    private void hideTowBoxTip() {
        alertDialogTowBox.dismiss();
    }

    /**
     * 输入绑定二箱的信息
     */
    private void requestBindTwoBox() {
        // Sends the box numbers only when the list is non-empty and every entry has text. An order
        // with bind_pack_number 0 always stops at the first toast.
        if (inputNoList.size() == 0) {
            showToast("请输入箱号");
            return;
        } else {
            for (int i = 0; i < inputNoList.size(); i++) {
                if (isEmpty(inputNoList.get(i))) {
                    showToast("请输入完整箱号");
                    return;
                }
            }
        }
        String packNumber = "";
        // Joins the entries with commas and no trailing comma; for example, ["A1", "B2"] gives
        // "A1,B2".
        for (int i = 0; i < inputNoList.size(); i++) {
            if (i != inputNoList.size() - 1) {
                packNumber += inputNoList.get(i) + ",";
            } else {
                packNumber += inputNoList.get(i);
            }
        }
        CommonUtils.hideSoft(this, tv_dialog_confirm);
        Map<String, String> map = MapUtils.createMap();
        map.put("transport_id", model.getTransport_id());
        map.put("pack_number", packNumber);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().bind_pack(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> listStrings) {
                CommonUtils.setSuccessNoFinish(UpLoadImageListActivity.this, "操作成功！");
                // isLocalUpSuccess is false at this point, so this activity's own event handler
                // reloads the step list as well.
                EventBus.getDefault().post(new AddOrEditOrderSuccess());
                hideTowBoxTip();
                // Refreshes the title rows, which binding the boxes may change.
                getTopInfo();
            }
        }, "bind_pack", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, true);
    }

    /**
     * Fetches the order header again and uses only the first element of the result. The title rows
     * are replaced only when that list is non-null and non-empty; otherwise the old rows stay.
     */
    private void getTopInfo() {
        Map<String, String> map = MapUtils.createMap();
        map.put("transport_id", model.getTransport_id());
        map.put("is_collect_user", "1");
        map.put("multi_status", model.getMulti_status() + "");
        Observable<HttpResult<List<OrderItemModel>>> observable = Api.getDefault().transport_top_detail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<OrderItemModel>>(this) {
            @Override
            protected void _onNext(List<OrderItemModel> orderItemModels) {
                OrderItemModel orderItemModel = orderItemModels.get(0);
                if (orderItemModel.getMulti_title() != null) {
                    List<OrderItemModel.MultiTitleBean> mMutiTitleBy = orderItemModel.getMulti_title();
                    if (mMutiTitleBy.size() > 0) {
                        adapterTop.clear();
                        adapterTop.addAll(mMutiTitleBy);
                    }
                }
            }
        }, "transport_top_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Handles two capture results. A photo's local path goes to CommonApi.setPath with this
     * activity as the callback, so the upload ends in resultImageUrl or resultImageFail. A video
     * is read from PickUpGoodsUtils.fileImagePath and compressed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍摄照片回调
        if (requestCode == CommonApi.UPLOAD_TYPE_WATER_IMAGE_CODE && resultCode == RESULT_OK) {
            localImagePath = data.getStringExtra("imageLocalPath");
            CommonApi.getInstance().setPath(this, "receipt", "transport/upload_image", localImagePath, this);
        } else {
            // Logged for every result that is not a successful photo, including successful video
            // results.
            Logger.i("失敗");
        }
        //拍摄视频回调
        if (requestCode == PickUpGoodsUtils.TAKE_VIDEO_REQUEST_CODE && resultCode == RESULT_OK) {
            videoPath = PickUpGoodsUtils.fileImagePath.getPath();
            Log.d("flag", "onActivityResult:video  " + videoPath);
            startCompress(videoPath);
        }
    }

    /**
     * 开始压缩
     */
    private void startCompress(String videoPath) {
        showCommonDialog("视频处理中...");
        tarVideoPath = PickUpGoodsUtils.getInstance().createTargetFile();
        VideoCompress.compressVideoLow(videoPath, tarVideoPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                // Upload starts only after compression succeeds, because tarVideoPath is complete
                // only then.
                submitCompressVideo();
            }

            @Override
            public void onFail() {
                dismissCommonDialog();
                ToastUtils.getInstance().toastShow("上传失败，重新上传");
            }

            @Override
            public void onProgress(float percent) {
            }
        });
    }

    /**
     * 压缩视频成功后提交接口
     */
    private void submitCompressVideo() {
        // Uploads the compressed file and then records the returned URL against the tapped step. A
        // failure only closes the progress dialog.
        CommonApi.getInstance().requestOssVideo(this, "transport/upload_image", "receipt", tarVideoPath, new CommonApi.UpLoadVideoParam() {
            @Override
            public void resultVideoUrl(String localPath, String url) {
                requestUpLoadImage(localPath, url);
            }

            @Override
            public void resultVideoFail() {
                dismissCommonDialog();
            }
        });
    }

    /**
     * Saves an uploaded file URL for the step stored by the last click, so a click event must come
     * before this. The two optional ids are sent only when non-empty. On success the tapped row is
     * patched locally rather than reloaded.
     */
    private void requestUpLoadImage(String path, String url) {
        Log.d("flag", "requestUpLoadImage: " + url);
        Map<String, String> map = MapUtils.createMap();
        map.put("transport_id", model.getTransport_id());
        map.put("step_id", clickImageListModel.getStep_id());
        map.put("receipt_img", url);
        if (!isEmpty(clickImageListModel.getTransport_conveyance_id()))
            map.put("transport_conveyance_id", clickImageListModel.getTransport_conveyance_id());
        if (!isEmpty(clickImageListModel.getCompany_point_step_type_id()))
            map.put("company_point_step_type_id", clickImageListModel.getCompany_point_step_type_id());
        map.put("multi_status", model.getMulti_status() + "");
        Observable<HttpResult<List<UploadModel>>> observable = Api.getDefault().transport_upload_image(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UploadModel>>(this) {
            @Override
            protected void _onNext(List<UploadModel> uploadModels) {
                CommonApi.getInstance().submitServiceLog(UpLoadImageListActivity.this, "0-13 transport/upload_image 成功 更新UI");
                OrderImageListContainerModel containerModel = mOrderImageConList.get(clickParentPosition);
                List<OrderImageListContainerModel.ListBean> list = containerModel.getList();
                OrderImageListContainerModel.ListBean listBean = clickImageListModel;
                // Videos show a thumbnail built by appending Constant.VideoToThumb to the remote
                // URL. Photos show path, which resultImageUrl sets to the remote URL as well.
                if (path.endsWith("mp4")) {
                    listBean.setReceipt_img(url + Constant.VideoToThumb);
                } else {
                    listBean.setReceipt_img(path);
                }
                listBean.setStep_source_type(clickImageListModel.getStep_source_type());
                list.set(clickChildPosition, listBean);
                OrderImageListContainerModel orderImageListContainerModelNew = mOrderImageConList.get(clickParentPosition);
                orderImageListContainerModelNew.setList(list);
                mOrderImageConList.set(clickParentPosition, orderImageListContainerModelNew);
                // Redraws only the parent row that holds the tapped step.
                adapter.update(orderImageListContainerModelNew, clickParentPosition);
                // Set before posting so this activity's own handler skips the reload that the
                // local patch makes unnecessary.
                isLocalUpSuccess = true;
                EventBus.getDefault().post(new AddOrEditOrderSuccess());
                CommonApi.getInstance().submitServiceLog(UpLoadImageListActivity.this, "0-14 更新UI成功 隐藏dialog  成功完成");
                dismissCommonDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissCommonDialog();
                CommonApi.getInstance().submitServiceLog(UpLoadImageListActivity.this, "1-13 transport/upload_image 异常 隐藏dialog 失败结束");
            }
        }, "transport_upload_image", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
    }

    /**
     * Reloads the list unless the event follows this activity's own successful upload. The flag is
     * cleared afterwards in both cases, so the next event reloads unless another upload succeeds
     * first.
     */
    @Subscribe
    public void event(AddOrEditOrderSuccess succestModel) {
        if (!isLocalUpSuccess) {
            getData(true);
        }
        isLocalUpSuccess = false;
    }

    /**
     * Looks up the tapped step from the event's positions and routes by button_status. Status "0"
     * starts a capture here: step_source_type "1" takes a photo and "2" picks a video; other
     * source types do nothing. Statuses "1", "2" and "3" open UploadOrderInfoActivity with type
     * "1", "4" and "3"; any other status does nothing.
     */
    @Subscribe
    public void event(OrderImageUploadClickEvent clickEvent) {
        clickParentPosition = clickEvent.getParentPosition();
        clickChildPosition = clickEvent.getChildPosition();
        clickImageListModel = mOrderImageConList.get(clickParentPosition).getList().get(clickChildPosition);
        // The intent is filled for every status but started only for statuses "1" to "3".
        mIntent = new Intent(this, UploadOrderInfoActivity.class);
        mIntent.putExtra("model", model);
        mIntent.putExtra("plate", clickImageListModel.getWatermark_title());
        mIntent.putExtra("step_id", clickImageListModel.getStep_id());
        if (!isEmpty(clickImageListModel.getCompany_point_step_type_id()))
            mIntent.putExtra("company_point_step_type_id", clickImageListModel.getCompany_point_step_type_id());
        if (!isEmpty(clickImageListModel.getTransport_conveyance_id()))
            mIntent.putExtra("transport_conveyance_id", clickImageListModel.getTransport_conveyance_id());
        if (!isEmpty(clickImageListModel.getStep_title()))
            mIntent.putExtra("title", clickImageListModel.getStep_title());
        switch (clickImageListModel.getButton_status()) {
            case "0":
                String step_source_type = clickImageListModel.getStep_source_type();
                if (step_source_type.equals("1")) {
                    CommonApi.getInstance().setRandomHead();
                    CommonApi.getInstance().submitServiceLog(UpLoadImageListActivity.this, "0-1 点击上传图片：" + clickImageListModel.getStep_title());
                    // Passes this activity as the UpLoadImageParam callback for the photo upload.
                    CommonApi.getInstance().checkPermission(this, "receipt", "transport/upload_image", "waterImage", clickImageListModel.getStep_title(), clickImageListModel.getWatermark_title(), this);
                }
                if (step_source_type.equals("2")) {
                    CommonApi.getInstance().checkVideoPermission(this, new CommonApi.ISelectVideoPath() {
                        @Override
                        @TargetApi(Build.VERSION_CODES.KITKAT)
                        public void resultVideoPath(String localPath) {
                            // A picked video goes straight to compression, the same path used for
                            // a recorded video in onActivityResult.
                            startCompress(localPath);
                        }
                    });
                }
                break;
            case "1":
                mIntent.putExtra("type", "1");
                startActivity(mIntent);
                break;
            case "2":
                mIntent.putExtra("type", "4");
                startActivity(mIntent);
                break;
            case "3":
                mIntent.putExtra("type", "3");
                startActivity(mIntent);
                break;
            default:
        }
    }

    @Override
    protected void onResume() {
        // Registers the light sensor again each time the screen comes back, so a fresh reading is
        // stored.
        super.onResume();
        initSensor();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume registers it again.
        sensorManager.unregisterListener(listener);
    }

    /**
     * Deletes the last compressed video, unregisters the sensor if it was ever set up, and
     * unregisters from EventBus to match the register call in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isEmpty(tarVideoPath)) {
            PickUpGoodsUtils.getInstance().deleteSingleFile(tarVideoPath);
        }
        if (sensorManager != null)
            sensorManager.unregisterListener(listener);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The remote URL is passed as both path and url. Because it does not end in "mp4",
     * requestUpLoadImage shows the remote image on the row.
     */
    @Override
    public void resultImageUrl(String fileLocalPath, String url) {
        this.localImagePath = fileLocalPath;
        CommonApi.getInstance().submitServiceLog(UpLoadImageListActivity.this, "0-12 图片文件上传成功 回调 resultImageUrl 执行 transport/upload_image");
        requestUpLoadImage(url, url);
    }

    /**
     * A failed photo upload only closes the progress dialog; the step row is left unchanged.
     */
    @Override
    public void resultImageFail() {
        CommonApi.getInstance().submitServiceLog(UpLoadImageListActivity.this, "1-12 图片文件上传失败 回调 resultImageFail  隐藏dialog  失败结束");
        dismissCommonDialog();
    }

    /**
     * -1 marks that no reading has been stored since the listener was last registered.
     */
    float currentLight = -1;
    /**
     * Listens for ambient light and saves one reading per registration.
     */
    private SensorEventListener listener = new SensorEventListener() {
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            // only the first reading after registration is stored
            if (currentLight == -1) {
                currentLight = event.values[0];
                // Saves the light level in lux under "brightness" in Hawk storage, so it persists
                // beyond this screen.
                Hawk.put("brightness", currentLight);
            }
        }
    };
}
