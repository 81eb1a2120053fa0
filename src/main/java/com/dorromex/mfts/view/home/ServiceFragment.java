/*
 * Menu fragment with five entries, each opening one screen: QueryCarActivity,
 * QueryCertificateActivity, QueryTrackActivity, PubGoodsActivity or SoftwareCooperationActivity.
 * It loads no data, so lazyLoad and initFragmentData are empty. Views are bound on the root
 * returned by BaseFragment's onCreateView and unbound again in onDestroyView.
 */
package com.dorromex.mfts.view.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorromex.mfts.R;
import com.dorromex.mfts.base.BaseFragment;
import com.dorromex.mfts.view.goods.PubGoodsActivity;
import com.dorromex.mfts.view.service.QueryCarActivity;
import com.dorromex.mfts.view.service.QueryCertificateActivity;
import com.dorromex.mfts.view.service.QueryTrackActivity;

/**
 * 服务：车辆查询、凭证查询、轨迹查询、发布货源和软件合作的入口。
 */
public class ServiceFragment extends BaseFragment {
    @BindView(R.id.tvQueryCar)
    TextView tvQueryCar;
    @BindView(R.id.tvQueryCertificate)
    TextView tvQueryCertificate;
    @BindView(R.id.tvQueryTrack)
    TextView tvQueryTrack;
    @BindView(R.id.tvPubGoods)
    TextView tvPubGoods;
    @BindView(R.id.tvCooperation)
    TextView tvCooperation;
    /**
     * Set in onCreateView and used in onDestroyView, so the fields are valid only between those
     * two calls.
     */
    Unbinder unbinder;

    @Override
    protected int setLayout() {
        return R.layout.fragment_service;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initFragmentData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from setLayout, and binding uses the root view that super returns.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind all five view fields are null, so no code may touch them once the view is
        // destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.tvQueryCar, R.id.tvQueryCertificate, R.id.tvQueryTrack, R.id.tvPubGoods,
            R.id.tvCooperation})
    public void onViewClicked(View view) {
        // Each id opens exactly one activity; any other id falls through to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.tvQueryCar:
                openActivity(getContext(), QueryCarActivity.class);
                break;
            case R.id.tvQueryCertificate:
                openActivity(getContext(), QueryCertificateActivity.class);
                break;
            case R.id.tvQueryTrack:
                openActivity(getContext(), QueryTrackActivity.class);
                break;
            case R.id.tvPubGoods:
                openActivity(getContext(), PubGoodsActivity.class);
                break;
            case R.id.tvCooperation:
                openActivity(getContext(), SoftwareCooperationActivity.class);
                break;
            default:
                break;
        }
    }
}
