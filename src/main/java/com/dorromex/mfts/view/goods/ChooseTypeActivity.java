/*
 * Shows a list of goods categories fetched from the server and returns the one the user taps to
 * the caller. onCreate binds the views and calls initData, which wires the recycler view and its
 * click listener before getData starts the request. When the response arrives, _onNext fills both
 * the adapter and mDataList with the same items, so a tapped position finds the same model in
 * each. The chosen TypeModel goes back under the extra "model" with RESULT_OK, while the back
 * button finishes with no result set.
 */
package com.dorromex.mfts.view.goods;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorromex.mfts.R;
import com.dorromex.mfts.base.BaseActivity;
import com.dorromex.mfts.model.common.TypeModel;
import com.dorromex.mfts.retrofit.http.Api;
import com.dorromex.mfts.retrofit.http.HttpUtil;
import com.dorromex.mfts.retrofit.http.ProgressSubscriber;
import com.dorromex.mfts.retrofit.model.HttpResult;
import com.dorromex.mfts.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.mfts.retrofit.util.MapUtils;
import com.dorromex.mfts.viewholer.TypeListItemHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ChooseTypeActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;
    /**
     * Mirrors the adapter's contents so the click listener can look up a model by position; it
     * stays empty until the first response arrives.
     */
    List<TypeModel> mDataList = new ArrayList<>();
    RecyclerArrayAdapter<TypeModel> mAdapter;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTrans();
        setContentView(R.layout.activity_choose_type);
        // Binding has to happen before initData, which uses tvTitle and easyRecycleView.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("货物名称");
        initSwipToRefresh(easyRecycleView, this);
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Each row is built by TypeListItemHolder; the adapter is kept in mAdapter because getData
        // refills it once the response arrives.
        easyRecycleView.setAdapter(mAdapter = new RecyclerArrayAdapter<TypeModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TypeListItemHolder(parent);
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // PubGoodsActivity reads this back with getSerializableExtra under the same
                // "model" key, so both sides must agree on the key.
                intent.putExtra("model", mDataList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        getData();
    }

    private void getData() {
        Map<String, String> bodyMap = MapUtils.createMap();
        Observable<HttpResult<List<TypeModel>>> observable = Api.getDefault().goods_category(bodyMap);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<TypeModel>>(this) {
            @Override
            protected void _onNext(List<TypeModel> rep) {
                // Clearing first means a repeated request replaces the rows instead of appending
                // to them; adapter and mDataList always receive the same items in the same order,
                // keeping positions aligned.
                mAdapter.clear();
                mAdapter.addAll(rep);
                mDataList.clear();
                mDataList.addAll(rep);
            }
        }, "type", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
