/*
 * Shows the list returned by transport_index in a vertical list and keeps mOrderList as a copy in
 * the same order. A ClickUploadImageEvent carries a list position, and the order at that index is
 * passed to UpLoadImageListActivity. An AddOrEditOrderSuccess event reloads the list. EventBus is
 * registered in initFragmentData and unregistered in onDestroyView, so events are handled only
 * while the list view exists.
 */
package com.dorromex.mfts.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorromex.mfts.R;
import com.dorromex.mfts.base.BaseActivity;
import com.dorromex.mfts.base.BaseFragment;
import com.dorromex.mfts.model.event.AddOrEditOrderSuccess;
import com.dorromex.mfts.model.event.ClickUploadImageEvent;
import com.dorromex.mfts.model.order.OrderItemModel;
import com.dorromex.mfts.retrofit.http.Api;
import com.dorromex.mfts.retrofit.http.HttpUtil;
import com.dorromex.mfts.retrofit.http.ProgressSubscriber;
import com.dorromex.mfts.retrofit.model.HttpResult;
import com.dorromex.mfts.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.mfts.retrofit.util.MapUtils;
import com.dorromex.mfts.view.order.UpLoadImageListActivity;
import com.dorromex.mfts.viewholer.OrderItemViewHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 工作：运输列表，上传按钮打开该运单的上传图片页面。
 */
public class WorkFragment extends BaseFragment {
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    Unbinder unbinder;
    /**
     * Adapter holding the same orders as mOrderList; getData fills both from one response.
     */
    RecyclerArrayAdapter<OrderItemModel> adapter;
    /**
     * Same order as the adapter; the upload event's position indexes it.
     */
    private List<OrderItemModel> mOrderList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.fragment_work;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initFragmentData() {
        // Registration happens before the first load, so an AddOrEditOrderSuccess posted at any
        // time after this point triggers a reload.
        EventBus.getDefault().register(this);
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<OrderItemModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new OrderItemViewHolder(parent);
            }
        });
        // The first load comes after the adapter is set, because _onNext writes into adapter.
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // This undoes the registration from initFragmentData, so a destroyed view no longer
        // receives events.
        EventBus.getDefault().unregister(this);
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<OrderItemModel>>> observable = Api.getDefault().transport_index(map);
        // The host activity must be a BaseActivity, otherwise the cast throws; its
        // lifecycleSubject is passed with the DESTROY event.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<OrderItemModel>>(getContext()) {
            @Override
            protected void _onNext(List<OrderItemModel> list) {
                // Both lists are cleared and then filled from the same list in the same order.
                // With three orders, adapter positions 0 to 2 map to mOrderList indexes 0 to 2.
                adapter.clear();
                mOrderList.clear();
                adapter.addAll(list);
                mOrderList.addAll(list);
            }
        }, "transport_index", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getActivity()).lifecycleSubject, false, true, false);
    }

    @Subscribe
    public void event(ClickUploadImageEvent event) {
        Intent intent = new Intent(getContext(), UpLoadImageListActivity.class);
        // The order is put in the intent as an extra, which compiles only because OrderItemModel
        // is Serializable or Parcelable. A position outside mOrderList would throw.
        intent.putExtra("model", mOrderList.get(event.getPosition()));
        startActivity(intent);
    }

    @Subscribe
    public void event(AddOrEditOrderSuccess event) {
        // Reloads the whole list, replacing the adapter and mOrderList together.
        getData();
    }
}
