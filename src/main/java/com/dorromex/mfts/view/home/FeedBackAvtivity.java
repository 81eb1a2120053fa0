/*
 * Collects feedback text plus optional pictures and posts them to the feedback endpoint. Each
 * picture is uploaded as soon as it is picked or photographed. CommonApi then passes the local
 * path and the server url to resultImageUrl, which appends them to two parallel lists and redraws
 * the three-column grid from the local paths. A SuggestEvent arriving through EventBus removes the
 * same index from both lists. submit sends the trimmed text together with the uploaded urls joined
 * by commas, and the EventBus registration made in initData is undone in onDestroy.
 */
package com.dorromex.mfts.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorromex.mfts.R;
import com.dorromex.mfts.base.BaseActivity;
import com.dorromex.mfts.model.event.SuggestEvent;
import com.dorromex.mfts.retrofit.http.Api;
import com.dorromex.mfts.retrofit.http.HttpUtil;
import com.dorromex.mfts.retrofit.http.ProgressSubscriber;
import com.dorromex.mfts.retrofit.model.HttpResult;
import com.dorromex.mfts.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.mfts.retrofit.util.CommonApi;
import com.dorromex.mfts.retrofit.util.MapUtils;
import com.dorromex.mfts.utils.CommonUtils;
import com.dorromex.mfts.utils.Constant;
import com.dorromex.mfts.viewholer.SuggestViewHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 意见反馈：反馈内容加上传的图片，提交到 user/feedback。
 */
public class FeedBackAvtivity extends BaseActivity implements CommonApi.UpLoadImageParam {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.tvAddImage)
    TextView tvAddImage;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Holds only local paths and is rebuilt from mLocalPaths after every change, so adapter
     * positions always equal list indexes.
     */
    RecyclerArrayAdapter<String> adapter;
    /**
     * Local paths shown in the list and the uploaded urls sent with the feedback, kept in the same
     * order so SuggestEvent's position removes the pair.
     */
    private List<String> mLocalPaths = new ArrayList<>();
    private List<String> mImageUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        setTitle("意见反馈");
        // Registration is what lets event(SuggestEvent) be called; it lasts until onDestroy.
        EventBus.getDefault().register(this);
        easyrecycleview.setLayoutManager(new GridLayoutManager(this, 3));
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SuggestViewHolder(parent);
            }
        });
    }

    @OnClick({R.id.tvAddImage, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAddImage:
                CommonApi.getInstance().checkPermission(this, Constant.pathNameProfile, Constant.USER_FEEDBACK_IMG_URL,
                        Constant.UPLOAD_TYPE_IMAGE, "", "", this);
                break;
            case R.id.tvSubmit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        // Only the text is required; the pictures are optional.
        if (isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        Map<String, String> map = MapUtils.createMap();
        map.put("content", content);
        // Example: after uploads that returned u1 and then u2, images is sent as "u1,u2", in
        // upload order.
        map.put("images", TextUtils.join(",", mImageUrls));
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().feedback(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> list) {
                CommonUtils.showSuccess(FeedBackAvtivity.this, "提交成功");
            }
        }, "feedback", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera opened for upType "image" returns 19001; the photo is in the file it was
        // given. A gallery pick reports through resultImageUrl directly.
        if (requestCode == RxGalleryFinalApi.TAKE_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            // The same upload url and callback as the add button are used, so camera photos reach
            // resultImageUrl in the same way gallery picks do.
            CommonApi.getInstance().setPath(this, Constant.pathNameProfile, Constant.USER_FEEDBACK_IMG_URL,
                    RxGalleryFinalApi.fileImagePath.getPath(), this);
        }
    }

    @Override
    public void resultImageUrl(String localPath, String url) {
        dismissCommonDialog();
        // Both lists grow together: the local path is what the grid draws and the url is what
        // submit sends.
        mLocalPaths.add(localPath);
        mImageUrls.add(url);
        // Clearing and refilling the adapter from the whole list, instead of adding one item,
        // keeps the adapter in step with mLocalPaths.
        adapter.clear();
        adapter.addAll(mLocalPaths);
    }

    @Override
    public void resultImageFail() {
        dismissCommonDialog();
    }

    @Subscribe
    public void event(SuggestEvent event) {
        // The position indexes both lists. For example, with paths [a, b, c] and position 1, b and
        // its url are removed, leaving [a, c] still paired with their urls.
        mLocalPaths.remove(event.getPosition());
        mImageUrls.remove(event.getPosition());
        adapter.clear();
        adapter.addAll(mLocalPaths);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initData; without it EventBus would keep the
        // finished activity and go on delivering SuggestEvent to it.
        EventBus.getDefault().unregister(this);
    }
}
