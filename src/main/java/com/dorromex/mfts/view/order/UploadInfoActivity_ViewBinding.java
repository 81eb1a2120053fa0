/*
 * Connects UploadInfoActivity to its layout. Each required view is looked up under a root view,
 * cast to its field type and stored in the activity. The five clickable views are also kept in
 * view7f… fields and get debouncing listeners that call onViewClicked(View). The llChooseTime
 * listener then also calls the no-argument onViewClicked(). unbind works only once: it nulls the
 * activity's fields and detaches the five listeners.
 */
package com.dorromex.mfts.view.order;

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

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorromex.mfts.R;

public class UploadInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value here to detect a second
   * call.
   */
  private UploadInfoActivity target;

  /**
   * Each view7f… field holds one clicked view, so unbind can detach its listener after the
   * matching activity field has been nulled.
   */
  private View view7f0800f3;

  private View view7f0801bb;

  private View view7f0801af;

  private View view7f080125;

  private View view7f0800f4;

  @UiThread
  public UploadInfoActivity_ViewBinding(UploadInfoActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    // UploadInfoActivity does this in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadInfoActivity_ViewBinding(final UploadInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivChooseImg = Utils.findRequiredViewAsType(source, R.id.ivChooseImg, "field 'ivChooseImg'", ImageView.class);
    // The description string is used only in the error raised when the id is missing or the view
    // has another type.
    view = Utils.findRequiredView(source, R.id.rl_load_image_child, "field 'rl_load_image_child' and method 'onViewClicked'");
    target.rl_load_image_child = Utils.castView(view, R.id.rl_load_image_child, "field 'rl_load_image_child'", LinearLayout.class);
    view7f0801bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_load_image, "field 'iv_load_image' and method 'onViewClicked'");
    target.iv_load_image = Utils.castView(view, R.id.iv_load_image, "field 'iv_load_image'", ImageView.class);
    view7f0800f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0801af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tvTitleLeft, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tvTitleRight, "field 'tvTitleRight'", TextView.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.tvTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_time_tip, "field 'tvTimeTip'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // A single listener serves both handlers bound to this id. It calls onViewClicked(p0) first,
    // which opens the time picker, and then the empty onViewClicked().
    view = Utils.findRequiredView(source, R.id.llChooseTime, "field 'llChooseTime', method 'onViewClicked', and method 'onViewClicked'");
    target.llChooseTime = Utils.castView(view, R.id.llChooseTime, "field 'llChooseTime'", LinearLayout.class);
    view7f080125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.tvNumTip = Utils.findRequiredViewAsType(source, R.id.tv_num_tip, "field 'tvNumTip'", TextView.class);
    target.etInputNum = Utils.findRequiredViewAsType(source, R.id.etInputNum, "field 'etInputNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_load_image_close, "field 'ivLoadImageClose' and method 'onViewClicked'");
    target.ivLoadImageClose = Utils.castView(view, R.id.iv_load_image_close, "field 'ivLoadImageClose'", ImageView.class);
    view7f0800f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLoadImageContainer = Utils.findRequiredViewAsType(source, R.id.rl_load_image_container, "field 'rlLoadImageContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target and then clears it, so that a repeated call throws before anything is
    // changed.
    UploadInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChooseImg = null;
    target.rl_load_image_child = null;
    target.iv_load_image = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvTitleLeft = null;
    target.tvTitleRight = null;
    target.easyrecycleview = null;
    target.tvPhone = null;
    target.tvCreateDate = null;
    target.tvTimeTip = null;
    target.tvTime = null;
    target.llChooseTime = null;
    target.tvNumTip = null;
    target.etInputNum = null;
    target.ivLoadImageClose = null;
    target.rlLoadImageContainer = null;

    // Listeners are removed through the stored views because the activity fields were nulled
    // above. Each stored reference is then dropped.
    view7f0801bb.setOnClickListener(null);
    view7f0801bb = null;
    view7f0800f3.setOnClickListener(null);
    view7f0800f3 = null;
    view7f0801af.setOnClickListener(null);
    view7f0801af = null;
    view7f080125.setOnClickListener(null);
    view7f080125 = null;
    view7f0800f4.setOnClickListener(null);
    view7f0800f4 = null;
  }
}
