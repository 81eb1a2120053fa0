/*
 * Shows the results of one credentials query. onCreate binds the views and calls initData, which
 * sets the title, installs a list adapter and then requests the results for the id passed in the
 * launching Intent. The reply replaces the adapter's rows, and the back view closes the screen.
 */
package com.dorromex.mfts.view.service;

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
import com.dorromex.mfts.model.common.CerQueryResultModel;
import com.dorromex.mfts.retrofit.http.Api;
import com.dorromex.mfts.retrofit.http.HttpUtil;
import com.dorromex.mfts.retrofit.http.ProgressSubscriber;
import com.dorromex.mfts.retrofit.model.HttpResult;
import com.dorromex.mfts.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.mfts.retrofit.util.MapUtils;
import com.dorromex.mfts.viewholer.QueryCerDetailHolder;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 查询结果：按 "query_id" 取车辆/证件查询的结果，逐行显示标题和内容。
 */
public class CertifityDetailActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;
    /**
     * Created in initData before getData runs, so the request callback always has an adapter to
     * fill.
     */
    RecyclerArrayAdapter<CerQueryResultModel> mAdapter;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certifity_detail);
        ButterKnife.bind(this);
        setStatusBarTrans();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("查询结果");
        // A LinearLayoutManager lays the rows out one under another.
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        easyRecycleView.setAdapter(mAdapter = new RecyclerArrayAdapter<CerQueryResultModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Every row uses a QueryCerDetailHolder, whatever its viewType.
                return new QueryCerDetailHolder(parent);
            }
        });
        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        // The request carries only the query id taken from the Intent.
        map.put("query_id", getIntent().getStringExtra("query_id"));
        Observable<HttpResult<List<CerQueryResultModel>>> observable = Api.getDefault().query_credentials_result(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CerQueryResultModel>>(this) {
            @Override
            protected void _onNext(List<CerQueryResultModel> list) {
                // Clearing before addAll makes each delivered list replace the rows instead of
                // being appended to them.
                mAdapter.clear();
                mAdapter.addAll(list);
            }
        }, "query_credentials_result", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, true);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
