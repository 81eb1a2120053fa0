/*
 * Connects QueryCertificateActivity's view fields to views in its layout and routes its clicks.
 * The two-argument constructor finds each required view under source and casts it to the field's
 * type. For the five clickable ids, it also attaches a listener that forwards to
 * target.onViewClicked. The one-argument constructor uses the window's decor view as source.
 * unbind undoes all of this and can succeed only once.
 */
package com.dorromex.mfts.view.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.mfts.R;

public class QueryCertificateActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null means the bindings were already cleared, which is what unbind checks
     * for.
     */
    private QueryCertificateActivity target;

    /**
     * Clickable views are held here so that unbind can remove their listeners later.
     */
    private View rlBackView;
    private View rlChooseCateView;
    private View rlCerCateView;
    private View tvGetCerInfoView;

    /**
     * ivGetCerInfo gets a click listener but has no field on the activity, so this is the only
     * reference to it.
     */
    private View ivGetCerInfoView;

    @UiThread
    public QueryCertificateActivity_ViewBinding(QueryCertificateActivity target) {
        // Searches the whole window, so it must run after setContentView, or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryCertificateActivity_ViewBinding(final QueryCertificateActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, for the error raised when the view is
        // missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener ignores a click that comes right after another; accepted
        // clicks reach onViewClicked with the clicked view, whose id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPlateTip = Utils.findRequiredViewAsType(source, R.id.tv_plate_tip, "field 'tvPlateTip'", TextView.class);
        target.etPlate = Utils.findRequiredViewAsType(source, R.id.et_plate, "field 'etPlate'", EditText.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        target.tvCarCate = Utils.findRequiredViewAsType(source, R.id.tv_car_cate, "field 'tvCarCate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_choose_cate, "field 'rlChooseCate' and method 'onViewClicked'");
        target.rlChooseCate = Utils.castView(view, R.id.rl_choose_cate, "field 'rlChooseCate'", RelativeLayout.class);
        rlChooseCateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivNext1 = Utils.findRequiredViewAsType(source, R.id.iv_next1, "field 'ivNext1'", ImageView.class);
        target.tvCerCate = Utils.findRequiredViewAsType(source, R.id.tv_cer_cate, "field 'tvCerCate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_cer_cate, "field 'rlCerCate' and method 'onViewClicked'");
        target.rlCerCate = Utils.castView(view, R.id.rl_cer_cate, "field 'rlCerCate'", RelativeLayout.class);
        rlCerCateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_get_cer_info, "field 'tvGetCerInfo' and method 'onViewClicked'");
        target.tvGetCerInfo = Utils.castView(view, R.id.tv_get_cer_info, "field 'tvGetCerInfo'", TextView.class);
        tvGetCerInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is attached here, since no activity field is bound to this id.
        view = Utils.findRequiredView(source, R.id.ivGetCerInfo, "method 'onViewClicked'");
        ivGetCerInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryCertificateActivity target = this.target;
        // A second call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field so the activity no longer refers to the views.
        target.rlBack = null;
        target.tvTitle = null;
        target.tvPlateTip = null;
        target.etPlate = null;
        target.ivNext = null;
        target.tvCarCate = null;
        target.rlChooseCate = null;
        target.ivNext1 = null;
        target.tvCerCate = null;
        target.rlCerCate = null;
        target.tvDes = null;
        target.tvGetCerInfo = null;

        // Removes each listener, since every listener holds a reference to target, and then drops
        // the stored view.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlChooseCateView.setOnClickListener(null);
        rlChooseCateView = null;
        rlCerCateView.setOnClickListener(null);
        rlCerCateView = null;
        tvGetCerInfoView.setOnClickListener(null);
        tvGetCerInfoView = null;

        ivGetCerInfoView.setOnClickListener(null);
        ivGetCerInfoView = null;
    }
}
