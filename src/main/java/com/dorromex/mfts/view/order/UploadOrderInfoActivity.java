/*
 * Lets the user record one transport step (loading, unloading or processing) with a time, a
 * quantity, a required receipt image and an optional video, then submits it to the server.
 * onCreate binds the views and calls initData. initData reads the order and step ids from the
 * Intent, labels the screen by the type extra, and calls getData to prefill fields from the
 * load_detail response. Image picks go through CommonApi with this activity as the
 * UpLoadImageParam callback, while videos are compressed to a temporary file before upload; the
 * resulting URLs land in paramUrl and videoParamUrl. Submit checks time, number and image, then
 * requestSubmit posts transport_submit and broadcasts AddOrEditOrderSuccess through EventBus.
 */
package com.dorromex.mfts.view.order;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltara.mdp.model.Location;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorromex.mfts.R;
import com.dorromex.mfts.base.BaseActivity;
import com.dorromex.mfts.model.event.AddOrEditOrderSuccess;
import com.dorromex.mfts.model.order.LoadDetailModel;
import com.dorromex.mfts.model.order.OrderItemModel;
import com.dorromex.mfts.retrofit.http.Api;
import com.dorromex.mfts.retrofit.http.HttpUtil;
import com.dorromex.mfts.retrofit.http.ProgressSubscriber;
import com.dorromex.mfts.retrofit.model.HttpResult;
import com.dorromex.mfts.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.mfts.retrofit.util.CommonApi;
import com.dorromex.mfts.retrofit.util.MapUtils;
import com.dorromex.mfts.utils.CommonUtils;
import com.dorromex.mfts.utils.GetTime;
import com.dorromex.mfts.utils.PickUpGoodsUtils;
import com.dorromex.mfts.utils.ToastUtils;
import com.dorromex.mfts.viewholer.OrderItemItemViewHolder;
import com.vincent.videocompressor.VideoCompress;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Implements CommonApi.UpLoadImageParam so that image uploads started from onViewClicked and
 * onActivityResult report back through resultImageUrl and resultImageFail below.
 */
public class UploadOrderInfoActivity extends BaseActivity implements CommonApi.UpLoadImageParam{
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.etInputNum)
    EditText etInputNum;
    @BindView(R.id.rl_load_image_container)
    RelativeLayout rlLoadImageContainer;
    @BindView(R.id.rl_load_image_child)
    LinearLayout rlLoadImageChild;
    @BindView(R.id.iv_load_image)
    ImageView ivLoadImage;
    @BindView(R.id.iv_load_image_close)
    ImageView ivLoadImageClose;
    @BindView(R.id.tv_submit)
    ImageView tvSubmit;
    @BindView(R.id.llChooseTime)
    LinearLayout llChooseTime;
    @BindView(R.id.tv_time_tip)
    TextView tvTimeTip;
    @BindView(R.id.tv_num_tip)
    TextView tvNumTip;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvTitleLeft)
    TextView tvTitleLeft;
    @BindView(R.id.tvTitleRight)
    TextView tvTitleRight;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.llLimit)
    LinearLayout llLimit;
    private Location alctlocation;
    @BindView(R.id.ll_load_video_child)
    LinearLayout llLoadVideoChild;
    @BindView(R.id.rl_load_video_container)
    RelativeLayout rlLoadVideoContainer;
    @BindView(R.id.iv_load_video_close)
    ImageView ivLoadVideoClose;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.iv_show_video_thumb)
    ImageView ivShowVideoThumb;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.ll_up_video_info)
    LinearLayout llUpVideoInfo;
    /**
     * First record of the load_detail response, set in getData's _onNext and read only there to
     * prefill the form.
     */
    private LoadDetailModel mDetailModel;

    /**
     * Path opened by the image browser: a local file path after an upload, or the server URL when
     * setImageUI prefills it.
     */
    private String localImagePath;
    /**
     * Uploaded receipt image URL; submit is blocked while it is empty, and it is sent as
     * receipt_img.
     */
    private String paramUrl;
    /**
     * Uploaded video URL, optional for submit; the play button refuses to open the player while it
     * is empty.
     */
    private String videoParamUrl;
    private OrderItemModel model;
    private int value;
    private String upinfo;
    private String mPlate;
    private String mTitle;
    /**
     * Step type from the Intent. The values "1", "3" and "4" pick the loading, unloading or
     * processing labels, detail fields and submit type; any other value keeps the layout defaults
     * and sends no type.
     */
    private String type;
    private String mStep_id;
    private String mCompanyPointStepTypeId;
    Date date;
    private String videoPath;
    /**
     * Output file of the latest video compression; it is replaced on each startCompress call and
     * deleted in onDestroy.
     */
    private String tarVideoPath;
    private String mTransportConveyanceId;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTrans();
        setContentView(R.layout.activity_upload_order_info);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        date = new Date();
        Log.d("flag", "UploadOrderInfoActivity");
        // The order model is required: its addresses, create time, multi_title list, transport_id
        // and multi_status are all read below and in both requests.
        model = (OrderItemModel) getIntent().getSerializableExtra("model");
        mStep_id = getIntent().getStringExtra("step_id");
        mPlate = getIntent().getStringExtra("plate");
        mTitle = getIntent().getStringExtra("title");
        mCompanyPointStepTypeId = getIntent().getStringExtra("company_point_step_type_id");
        mTransportConveyanceId = getIntent().getStringExtra("transport_conveyance_id");

        type = getIntent().getStringExtra("type");
        // Sets the title and the two field captions for the step type (1 loading, 3 unloading, 4
        // processing); a non-empty title extra then replaces the title.
        switch (type) {
            case "1"://装车
                tvTitle.setText(getString(R.string.load));
                tvTimeTip.setText(R.string.loadTime);
                tvNumTip.setText(R.string.loadNumber);
                break;
            case "3"://卸车
                tvTitle.setText(getString(R.string.unload));
                tvTimeTip.setText(R.string.unLoadTime);
                tvNumTip.setText(R.string.unLoadNumber);
                break;
            case "4"://加工
                tvTitle.setText(getString(R.string.process));
                tvTimeTip.setText(getString(R.string.processTime));
                tvNumTip.setText(getString(R.string.processWeight));
                break;
            default:
                break;
        }
        // Title precedence: a non-empty title extra wins over both the type label set above and
        // the server step title in getData, which is applied only when mTitle is empty. Example:
        // type "3" with title "Weighing" shows "Weighing" rather than the unload label.
        if (!isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        // Defaults the time field to the current time in GetTime format 1; getData replaces it
        // only when the server returns a saved time for this step.
        GetTime getTime = GetTime.getInstance();
        tvTime.setText(getTime.Format(getTime.GetDate(), 1));
        tvTitleLeft.setText(model.getSource_address());
        tvTitleRight.setText(model.getDestination_address());
        tvCreateDate.setText("创建时间：" + model.getCreate_time());
        // Turns off the list's own vertical scrolling, so the multi_title rows never scroll inside
        // it.
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //不允许滑动 返回true允许滑动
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
        // The limit section and its list show only when multi_title is non-null with at least one
        // entry. Clearing before addAll keeps rows from doubling if initData runs again.
        llLimit.setVisibility(model.getMulti_title() != null && model.getMulti_title().size() > 0 ? View.VISIBLE : View.GONE);
        if (model.getMulti_title() != null && model.getMulti_title().size() > 0) {
            mAdapter.clear();
            mAdapter.addAll(model.getMulti_title());
        }
        getData();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
    }

    private void getData() {
        // Builds the load_detail query. transport_conveyance_id is added only when the Intent
        // supplied one, and multi_status is turned into text by concatenating an empty string.
        Map<String, String> map = MapUtils.createMap();
        map.put("transport_id", model.getTransport_id());
        if (!isEmpty(mTransportConveyanceId)) {
            map.put("transport_conveyance_id", mTransportConveyanceId);
        }
        map.put("multi_status", model.getMulti_status() + "");
        Observable<HttpResult<List<LoadDetailModel>>> observable = Api.getDefault().load_detail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<LoadDetailModel>>(this) {

            @Override
            protected void _onNext(List<LoadDetailModel> detailModels) {
                // Only the first record of the response is used.
                mDetailModel = detailModels.get(0);
                // Each type reads its own fields: chu_* for loading, dao_time and ru_number for
                // unloading, process_* for processing. Every value is applied only when non-empty,
                // so the defaults from initData stay otherwise.
                switch (type) {
                    case "1"://装车
                        if (!TextUtils.isEmpty(mDetailModel.getChu_time()))
                            tvTime.setText(mDetailModel.getChu_time());
                        if (!TextUtils.isEmpty(mDetailModel.getChu_number()))
                            etInputNum.setText(mDetailModel.getChu_number());
                        if (!isEmpty(mDetailModel.getPickup_pound_list())) {
                            setImageUI(mDetailModel.getPickup_pound_list());
                        }
                        // The video section appears only when the step's video button flag is
                        // exactly "1". A stored video is shown only inside that branch, so with
                        // the flag off it is neither displayed nor re-sent on submit.
                        if (!isEmpty(mDetailModel.getPickup_video_button()) && mDetailModel.getPickup_video_button().equals("1")) {
                            llUpVideoInfo.setVisibility(View.VISIBLE);
                            if (!isEmpty(mDetailModel.getPickup_video())) {
                                setVideoUI(mDetailModel.getPickup_video());
                            }
                        } else {
                            llUpVideoInfo.setVisibility(View.GONE);
                        }
                        if (!isEmpty(mDetailModel.getPickup_step_title()) && isEmpty(mTitle)) {
                            tvTitle.setText(mDetailModel.getPickup_step_title());
                        }
                        break;

                    case "3"://卸车
                        if (!TextUtils.isEmpty(mDetailModel.getDao_time()))
                            tvTime.setText(mDetailModel.getDao_time());
                        if (!TextUtils.isEmpty(mDetailModel.getRu_number()))
                            etInputNum.setText(mDetailModel.getRu_number());
                        if (!isEmpty(mDetailModel.getUnload_pound_list())) {
                            setImageUI(mDetailModel.getUnload_pound_list());
                        }
                        if (!isEmpty(mDetailModel.getUnload_video_button()) && mDetailModel.getUnload_video_button().equals("1")) {
                            llUpVideoInfo.setVisibility(View.VISIBLE);
                            if (!isEmpty(mDetailModel.getUnload_video())) {
                                setVideoUI(mDetailModel.getUnload_video());
                            }
                        } else {
                            llUpVideoInfo.setVisibility(View.GONE);
                        }
                        if (!isEmpty(mDetailModel.getUnload_step_title()) && isEmpty(mTitle)) {
                            tvTitle.setText(mDetailModel.getUnload_step_title());
                        }
                        break;

                    case "4"://加工
                        if (!TextUtils.isEmpty(mDetailModel.getProcess_time()))
                            tvTime.setText(mDetailModel.getProcess_time());
                        if (!TextUtils.isEmpty(mDetailModel.getProcess_number()))
                            etInputNum.setText(mDetailModel.getProcess_number());
                        if (!isEmpty(mDetailModel.getProcess_pound_list())) {
                            setImageUI(mDetailModel.getProcess_pound_list());
                        }
                        if (!isEmpty(mDetailModel.getProcess_video_button()) && mDetailModel.getProcess_video_button().equals("1")) {
                            llUpVideoInfo.setVisibility(View.VISIBLE);
                            if (!isEmpty(mDetailModel.getProcess_video())) {
                                setVideoUI(mDetailModel.getProcess_video());
                            }
                        } else {
                            llUpVideoInfo.setVisibility(View.GONE);
                        }
                        if (!isEmpty(mDetailModel.getProcess_step_title()) && isEmpty(mTitle)) {
                            tvTitle.setText(mDetailModel.getProcess_step_title());
                        }
                        break;
                    default:
                        break;
                }
            }

        }, "transport_submit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, true);
    }

    /**
     * Shows an image already on the server: hides the picker placeholder and stores the URL as
     * both the browse path and the submit value, so submit passes without a new upload.
     */
    private void setImageUI(String imageUrl) {
        rlLoadImageChild.setVisibility(View.GONE);
        localImagePath = imageUrl;
        paramUrl = imageUrl;
        CommonUtils.getInstance().setGlideImg(this, paramUrl, ivLoadImage);
    }

    /**
     * Shows a video already on the server: hides the picker and reveals the close, play and
     * thumbnail views. It keeps the URL so play can open it and submit sends it again as
     * receipt_video.
     */
    private void setVideoUI(String upVideourl) {
        llLoadVideoChild.setVisibility(View.GONE);
        ivLoadVideoClose.setVisibility(View.VISIBLE);
        ivVideoPlay.setVisibility(View.VISIBLE);
        ivShowVideoThumb.setVisibility(View.VISIBLE);
        videoParamUrl = upVideourl;
        CommonUtils.getInstance().setGlideVideoImg(this, videoParamUrl, ivShowVideoThumb);
    }


    /**
     * Adapter for the multi_title rows, created in initData and bound to OrderItemItemViewHolder.
     */
    RecyclerArrayAdapter<OrderItemModel.MultiTitleBean> mAdapter;

    @OnClick({R.id.rl_back, R.id.llChooseTime, R.id.tv_submit, R.id.iv_load_image_close,
            R.id.iv_load_image, R.id.rl_load_image_child, R.id.rl_load_video_container, R.id.ll_load_video_child,
            R.id.iv_video_play})
    public void onViewClicked(View view) {
        // Both the image view and its placeholder start a new image pick, and both video container
        // views start a video pick.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_video_play:
                // Play needs an uploaded or prefilled video URL; the player activity receives it
                // together with a fixed title.
                if (isEmpty(videoParamUrl)) {
                    showToast(getString(R.string.url_none));
                    return;
                }
                Intent intent = new Intent(this, PlayVideoActivity.class);
                intent.putExtra("title", "视频");
                intent.putExtra("url", videoParamUrl);
                startActivity(intent);
                break;
            case R.id.ll_load_video_child:
            case R.id.rl_load_video_container:
                // The chosen video is compressed before upload; the camera path in
                // onActivityResult ends in the same startCompress call.
                CommonApi.getInstance().checkVideoPermission(this, new CommonApi.ISelectVideoPath() {
                    @Override
                    public void resultVideoPath(String videoPath) {
                        startCompress(videoPath);
                    }
                });
                break;
            case R.id.iv_load_image_close:
                // The close icon opens the image browser on localImagePath rather than clearing
                // the image.
                CommonUtils.imageBrower(this, localImagePath, ivLoadImage);
                break;
            case R.id.iv_load_image:
            case R.id.rl_load_image_child:
                // Passes this activity as the result callback, together with the current title
                // text and the plate from the Intent.
                CommonApi.getInstance().checkPermission(UploadOrderInfoActivity.this, "receipt", "transport/submit", "waterImage", tvTitle.getText().toString(), mPlate, this);
                break;
            case R.id.llChooseTime:
                //开启滚轮时间选择器
                CommonUtils.getPickTimeWithMin(UploadOrderInfoActivity.this, tvTime);
                break;
            case R.id.tv_submit:
                // Checks run in the order time, number, image and stop at the first empty one with
                // a toast; the video is never required.
                if (isEmpty(tvTime.getText().toString())) {
                    showToast("请选择时间");
                    return;
                }
                if (isEmpty(etInputNum.getText().toString())) {
                    showToast("请输入数量");
                    return;
                }
                if (isEmpty(paramUrl)) {
                    showToast("请上传图片");
                    return;
                }
                requestSubmit();
                break;
        }
    }

    private void requestSubmit() {
        Map<String, String> map = MapUtils.createMap();
        // Maps the screen type to the server type: "1" and "3" pass through unchanged, while
        // processing "4" is sent as "2".
        switch (type) {
            case "1":
                map.put("type", "1");
                break;

            case "3":
                map.put("type", "3");
                break;

            case "4":
                map.put("type", "2");
                break;

            default:
                break;
        }
        // Number and time are sent as shown in the form. step_id, receipt_img, receipt_video,
        // company_point_step_type_id and transport_conveyance_id are added only when non-empty.
        map.put("transport_id", model.getTransport_id());
        map.put("number", etInputNum.getText().toString());
        map.put("time", tvTime.getText().toString());
        if (!isEmpty(mStep_id))
            map.put("step_id", mStep_id);
        if (!isEmpty(paramUrl)) {
            map.put("receipt_img", paramUrl);
        }
        if (!isEmpty(videoParamUrl)) {
            map.put("receipt_video", videoParamUrl);
        }
        if (!isEmpty(mCompanyPointStepTypeId))
            map.put("company_point_step_type_id", mCompanyPointStepTypeId);

        if (!isEmpty(mTransportConveyanceId)) {
            map.put("transport_conveyance_id", mTransportConveyanceId);
        }
        map.put("multi_status", model.getMulti_status() + "");
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().transport_submit(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {

            @Override
            protected void _onNext(List<Object> jsons) {
                // On success, shows a confirmation and posts AddOrEditOrderSuccess to the default
                // EventBus for any subscribers.
                CommonUtils.showSuccess(UploadOrderInfoActivity.this, "提交成功");
                EventBus.getDefault().post(new AddOrEditOrderSuccess());
            }

            @Override
            public void onError(Throwable e) {
                // Errors are left entirely to the ProgressSubscriber base handling.
                super.onError(e);
            }

        }, "transport_submit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, true);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two result checks are independent, and each requires RESULT_OK, so a cancelled pick
        // changes nothing.
        if (requestCode == CommonApi.UPLOAD_TYPE_WATER_IMAGE_CODE && resultCode == RESULT_OK) {
            localImagePath = data.getStringExtra("imageLocalPath");
            // Hands the returned local image file to CommonApi for upload; the outcome comes back
            // through resultImageUrl or resultImageFail.
            CommonApi.getInstance().setPath(this, "receipt", "transport/submit", localImagePath, this);
        }
        /**选择视频*/
        if ((requestCode == PickUpGoodsUtils.TAKE_VIDEO_REQUEST_CODE) && resultCode == RESULT_OK) {
            // The recorded file path comes from the static PickUpGoodsUtils.fileImagePath, so that
            // field must already hold the capture target when this result arrives.
            videoPath = PickUpGoodsUtils.fileImagePath.getPath();
            Log.d("flag", "onActivityResult:video  " + videoPath);
            startCompress(videoPath);
        }
    }

    private void startCompress(String videoPath) {
        // The progress dialog opened here is closed by onFail below, or, after a successful
        // compression, by the upload callbacks in submitCompressVideo.
        showCommonDialog("视频处理中...");
        // Each compression gets a fresh target file, which overwrites tarVideoPath, so only the
        // latest file is tracked for deletion.
        tarVideoPath = PickUpGoodsUtils.getInstance().createTargetFile();
        VideoCompress.compressVideoLow(videoPath, tarVideoPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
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

    private void submitCompressVideo() {

        // Uploads the compressed file rather than the original recording.
        CommonApi.getInstance().requestOssVideo(UploadOrderInfoActivity.this, "transport/submit", "receipt", tarVideoPath, new CommonApi.UpLoadVideoParam() {
            @Override
            public void resultVideoUrl(String localPath, String url) {
                // videoParamUrl is set on the callback's thread before the view updates are
                // posted; the thumbnail is drawn from the local compressed file.
                videoParamUrl = url;
                UploadOrderInfoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llLoadVideoChild.setVisibility(View.GONE);
                        CommonUtils.getInstance().setGlideImg(UploadOrderInfoActivity.this, localPath, ivShowVideoThumb);
                        ivVideoPlay.setVisibility(View.VISIBLE);
                        dismissCommonDialog();
                    }
                });
            }

            @Override
            public void resultVideoFail() {
                dismissCommonDialog();
            }
        });
    }

    @Override
    public void resultImageUrl(String localPath, String url) {
        Log.d("flag", "resultImageUrl: " + url);
        Log.d("flag", "resultImageUrl: " + Thread.currentThread().getName());
        // Stores both paths, then posts the view changes through runOnUiThread so they run on the
        // main thread whichever thread delivers the callback.
        localImagePath = localPath;
        paramUrl = url;
        UploadOrderInfoActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("flag", "runOnUiThread: " + Thread.currentThread().getName());
                rlLoadImageChild.setVisibility(View.GONE);
                dismissCommonDialog();
                CommonUtils.getInstance().setGlideImg(UploadOrderInfoActivity.this, url, ivLoadImage);
            }
        });
    }

    @Override
    public void resultImageFail() {
        // On failure only the dialog closes; paramUrl keeps its previous value, so an earlier or
        // prefilled image still satisfies submit.
        dismissCommonDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes only the latest compressed file, and only if a compression was started; original
        // recordings are left in place.
        if (!isEmpty(tarVideoPath)) {
            PickUpGoodsUtils.getInstance().deleteSingleFile(tarVideoPath);
        }
    }
}
