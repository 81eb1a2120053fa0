/*
 * Connects QueryCarActivity's annotated view fields to its inflated layout and routes taps on
 * seven views to its onViewClicked. The constructor looks up each view under the given root and
 * casts it to the field's type. For clickable views it also keeps the view in its own field, so
 * unbind can later remove the listener. unbind clears the target reference first, then nulls every
 * bound field and detaches each listener, and it may run only once.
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

public class QueryCarActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and a second unbind throws because of it.
   */
  private QueryCarActivity target;

  /**
   * Views that carry listeners, kept only so unbind can detach them.
   */
  private View rlBackView;
  private View rlQueryTypeView;
  private View rlChooseCateView;
  private View rlAddressView;
  private View rlChooseDateView;
  private View tvGetCarInfoView;
  private View ivGetCarInfoView;

  @UiThread
  public QueryCarActivity_ViewBinding(QueryCarActivity target) {
    // The window's decor view is the root, so every id is looked up in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryCarActivity_ViewBinding(final QueryCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, with a message naming the field and method
    // that need it. castView then checks that the view has the field's type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores a repeat click in quick succession, so a double tap does
    // not run onViewClicked twice. Each listener forwards the clicked view, and the switch on its
    // id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling need only the lookup and cast, done here in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlateTip = Utils.findRequiredViewAsType(source, R.id.tv_plate_tip, "field 'tvPlateTip'", TextView.class);
    target.etPlate = Utils.findRequiredViewAsType(source, R.id.et_plate, "field 'etPlate'", EditText.class);
    target.ivNext2 = Utils.findRequiredViewAsType(source, R.id.iv_next2, "field 'ivNext2'", ImageView.class);
    target.tvQueryType = Utils.findRequiredViewAsType(source, R.id.tv_query_type, "field 'tvQueryType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_query_type, "field 'rlQueryType' and method 'onViewClicked'");
    target.rlQueryType = Utils.castView(view, R.id.rl_query_type, "field 'rlQueryType'", RelativeLayout.class);
    rlQueryTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tvNameTip = Utils.findRequiredViewAsType(source, R.id.tv_name_tip, "field 'tvNameTip'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rlOwnerName = Utils.findRequiredViewAsType(source, R.id.rl_owner_name, "field 'rlOwnerName'", RelativeLayout.class);
    target.tvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'tvPhoneTip'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rlOwnerPhone = Utils.findRequiredViewAsType(source, R.id.rl_owner_phone, "field 'rlOwnerPhone'", RelativeLayout.class);
    target.tvPostCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_post_code_tip, "field 'tvPostCodeTip'", TextView.class);
    target.etPostCode = Utils.findRequiredViewAsType(source, R.id.et_post_code, "field 'etPostCode'", EditText.class);
    target.rlPostCode = Utils.findRequiredViewAsType(source, R.id.rl_post_code, "field 'rlPostCode'", RelativeLayout.class);
    target.tvAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_Address_tip, "field 'tvAddressTip'", TextView.class);
    target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_select2, "field 'ivSelect2'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNext3 = Utils.findRequiredViewAsType(source, R.id.iv_next3, "field 'ivNext3'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_date, "field 'rlChooseDate' and method 'onViewClicked'");
    target.rlChooseDate = Utils.castView(view, R.id.rl_choose_date, "field 'rlChooseDate'", RelativeLayout.class);
    rlChooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_car_info, "field 'tvGetCarInfo' and method 'onViewClicked'");
    target.tvGetCarInfo = Utils.castView(view, R.id.tv_get_car_info, "field 'tvGetCarInfo'", TextView.class);
    tvGetCarInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_get_car_info has no field in the activity, so it is looked up only to attach a listener;
    // onViewClicked sends it down the same query branch as tv_get_car_info.
    view = Utils.findRequiredView(source, R.id.iv_get_car_info, "method 'onViewClicked'");
    ivGetCarInfoView = view;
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
    QueryCarActivity target = this.target;
    // Clearing target before the fields makes a repeated call fail here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of a layout that is no longer
    // bound.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvPlateTip = null;
    target.etPlate = null;
    target.ivNext2 = null;
    target.tvQueryType = null;
    target.rlQueryType = null;
    target.ivNext = null;
    target.tvCarCate = null;
    target.rlChooseCate = null;
    target.tvNameTip = null;
    target.etName = null;
    target.rlOwnerName = null;
    target.tvPhoneTip = null;
    target.etPhone = null;
    target.rlOwnerPhone = null;
    target.tvPostCodeTip = null;
    target.etPostCode = null;
    target.rlPostCode = null;
    target.tvAddressTip = null;
    target.ivSelect2 = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.ivNext3 = null;
    target.tvDate = null;
    target.rlChooseDate = null;
    target.tvDes = null;
    target.tvGetCarInfo = null;

    // Removing each listener breaks the link from the view back to the anonymous listener and,
    // through it, to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlQueryTypeView.setOnClickListener(null);
    rlQueryTypeView = null;
    rlChooseCateView.setOnClickListener(null);
    rlChooseCateView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlChooseDateView.setOnClickListener(null);
    rlChooseDateView = null;
    tvGetCarInfoView.setOnClickListener(null);
    tvGetCarInfoView = null;
    ivGetCarInfoView.setOnClickListener(null);
    ivGetCarInfoView = null;
  }
}
