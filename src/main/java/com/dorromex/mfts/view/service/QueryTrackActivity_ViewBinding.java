/*
 * Connects QueryTrackActivity's annotated fields to the views in its window and sends clicks on
 * the back, date, location and track views to onViewClicked. ButterKnife.bind in the activity
 * creates it, and unbind reverses every step.
 */
package com.dorromex.mfts.view.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dorromex.mfts.R;

/**
 * The four click views are kept so that unbind can detach their listeners.
 */
public class QueryTrackActivity_ViewBinding implements Unbinder {
  private QueryTrackActivity target;

  private View rlBackClickView;
  private View rlChooseDateClickView;
  private View tvGetLocationClickView;
  private View tvGetTrackClickView;

  @UiThread
  public QueryTrackActivity_ViewBinding(QueryTrackActivity target) {
    // Without a given root, the lookup starts at the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryTrackActivity_ViewBinding(final QueryTrackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, if the layout lacks the
    // id, so a renamed id fails at bind time.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // DebouncingOnClickListener shares one enabled flag across all instances and ignores clicks
    // until it is re-enabled after a handled click, so a double tap cannot start two queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlateTip = Utils.findRequiredViewAsType(source, R.id.tv_plate_tip, "field 'tvPlateTip'", TextView.class);
    target.etPlate = Utils.findRequiredViewAsType(source, R.id.et_plate, "field 'etPlate'", EditText.class);
    target.tvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'tvPhoneTip'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_date, "field 'rlChooseDate' and method 'onViewClicked'");
    target.rlChooseDate = Utils.castView(view, R.id.rl_choose_date, "field 'rlChooseDate'", RelativeLayout.class);
    rlChooseDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_location, "field 'tvGetLocation' and method 'onViewClicked'");
    target.tvGetLocation = Utils.castView(view, R.id.tv_get_location, "field 'tvGetLocation'", TextView.class);
    tvGetLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_track, "field 'tvGetTrack' and method 'onViewClicked'");
    target.tvGetTrack = Utils.castView(view, R.id.tv_get_track, "field 'tvGetTrack'", TextView.class);
    tvGetTrackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryTrackActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as used before the fields are released.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvPlateTip = null;
    target.etPlate = null;
    target.tvPhoneTip = null;
    target.etPhone = null;
    target.ivNext = null;
    target.tvDate = null;
    target.rlChooseDate = null;
    target.tvGetLocation = null;
    target.tvGetTrack = null;
    target.llBottom = null;
    target.mapView = null;

    // Listeners are removed so the views no longer call back into the activity.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    rlChooseDateClickView.setOnClickListener(null);
    rlChooseDateClickView = null;
    tvGetLocationClickView.setOnClickListener(null);
    tvGetLocationClickView = null;
    tvGetTrackClickView.setOnClickListener(null);
    tvGetTrackClickView = null;
  }
}
