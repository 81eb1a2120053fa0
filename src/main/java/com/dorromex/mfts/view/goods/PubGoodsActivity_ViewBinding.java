package com.dorromex.mfts.view.goods;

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

import com.dorromex.mfts.R;

/**
 * Generated ButterKnife binder: looks up every view of PubGoodsActivity by id, casts it to its
 * field type and routes the six clickable rows and buttons to onViewClicked.
 */
public class PubGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target means the bindings were already released.
   */
  private PubGoodsActivity target;

  /**
   * Views holding click listeners are kept so unbind can detach them.
   */
  private View rlBackView;
  private View llGoodsNameClickView;
  private View llTruckTypeView;
  private View llSourceAddressClickView;
  private View llDestionAddressClickView;
  private View ivSubmitView;

  /**
   * Binds using the window's decor view as root, so setContentView must already have run.
   */
  @UiThread
  public PubGoodsActivity_ViewBinding(PubGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below runs at construction, so a missing or wrongly typed view fails at once
   * rather than on first use.
   */
  @UiThread
  public PubGoodsActivity_ViewBinding(final PubGoodsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is then saved in its own field for unbind.
    View view;
    // findRequiredView throws when the id is absent from the layout, so every id here must exist
    // in activity_pub_goods.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // castView throws when the view is not a RelativeLayout, so the layout tag must match the
    // field type.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views call the same onViewClicked, which has to tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are found and cast in one call, and no extra reference is kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llGoodsNameClick, "field 'llGoodsNameClick' and method 'onViewClicked'");
    target.llGoodsNameClick = Utils.castView(view, R.id.llGoodsNameClick, "field 'llGoodsNameClick'", LinearLayout.class);
    llGoodsNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTruckType, "field 'llTruckType' and method 'onViewClicked'");
    target.llTruckType = Utils.castView(view, R.id.llTruckType, "field 'llTruckType'", LinearLayout.class);
    llTruckTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTruckType = Utils.findRequiredViewAsType(source, R.id.tvTruckType, "field 'tvTruckType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSourceAddressClick, "field 'llSourceAddressClick' and method 'onViewClicked'");
    target.llSourceAddressClick = Utils.castView(view, R.id.llSourceAddressClick, "field 'llSourceAddressClick'", LinearLayout.class);
    llSourceAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSourceAddress = Utils.findRequiredViewAsType(source, R.id.tvSourceAddress, "field 'tvSourceAddress'", TextView.class);
    target.etSourceAddress = Utils.findRequiredViewAsType(source, R.id.etSourceAddress, "field 'etSourceAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llDestionAddressClick, "field 'llDestionAddressClick' and method 'onViewClicked'");
    target.llDestionAddressClick = Utils.castView(view, R.id.llDestionAddressClick, "field 'llDestionAddressClick'", LinearLayout.class);
    llDestionAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDestionAddress = Utils.findRequiredViewAsType(source, R.id.tvDestionAddress, "field 'tvDestionAddress'", TextView.class);
    target.etDestionAddress = Utils.findRequiredViewAsType(source, R.id.etDestionAddress, "field 'etDestionAddress'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSubmit, "field 'ivSubmit' and method 'onViewClicked'");
    target.ivSubmit = Utils.castView(view, R.id.ivSubmit, "field 'ivSubmit'", ImageView.class);
    ivSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubGoodsActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    // Drops the activity's references to its views.
    target.rlBack = null;
    target.tvTitle = null;
    target.llGoodsNameClick = null;
    target.tvGoodsName = null;
    target.llTruckType = null;
    target.tvTruckType = null;
    target.llSourceAddressClick = null;
    target.tvSourceAddress = null;
    target.etSourceAddress = null;
    target.llDestionAddressClick = null;
    target.tvDestionAddress = null;
    target.etDestionAddress = null;
    target.etName = null;
    target.etPhone = null;
    target.ivSubmit = null;
    target.etNum = null;

    // Each listener captures target, so its view would otherwise keep the activity reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llGoodsNameClickView.setOnClickListener(null);
    llGoodsNameClickView = null;
    llTruckTypeView.setOnClickListener(null);
    llTruckTypeView = null;
    llSourceAddressClickView.setOnClickListener(null);
    llSourceAddressClickView = null;
    llDestionAddressClickView.setOnClickListener(null);
    llDestionAddressClickView = null;
    ivSubmitView.setOnClickListener(null);
    ivSubmitView = null;
  }
}
