/*
 * The constructor fills twenty-five fields of UploadOrderInfoActivity from one root view, and also
 * keeps each clickable view in a private field of its own. unbind later nulls the same twenty-five
 * fields and uses those private fields to detach the nine listeners. Every listener calls the same
 * onViewClicked(View) and passes it the view that was tapped. The activity is held in target from
 * construction until unbind, and unbind may run only once.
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
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorromex.mfts.R;

/**
 * Generated ButterKnife binder: looks up every view of UploadOrderInfoActivity by id, casts it to
 * its field type and routes the nine clickable views to onViewClicked.
 */
public class UploadOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks for null to detect a repeated call.
   */
  private UploadOrderInfoActivity target;

  /**
   * Each of the nine View fields from here on holds a clickable view until unbind, so the listener
   * can be removed whatever happens to the activity's own fields.
   */
  private View rlBackView;
  private View rlLoadImageChildView;
  private View ivLoadImageView;
  private View ivLoadImageCloseView;
  private View tvSubmitView;
  private View llChooseTimeView;
  private View llLoadVideoChildView;
  private View rlLoadVideoContainerView;
  private View ivVideoPlayView;

  @UiThread
  public UploadOrderInfoActivity_ViewBinding(UploadOrderInfoActivity target) {
    // Searching the decor view means this must run after setContentView, or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadOrderInfoActivity_ViewBinding(final UploadOrderInfoActivity target, View source) {
    this.target = target;

    // view is reused for every clickable lookup; each result is stored in its private field before
    // the next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is absent from the layout, so every id here must exist
    // in activity_upload_order_info.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // castView throws IllegalStateException when the found view is not of the requested class, and
    // the description string names the field in that message.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops any click that arrives before a runnable it posts to the
    // main thread turns clicks back on. That gate is shared by all its instances, so two of these
    // views tapped in the same frame run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that received the click, so each of the nine listeners hands
        // onViewClicked a different view.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up and casts in one
    // call. Only clickable views need the separate View that is kept for unbind.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.etInputNum = Utils.findRequiredViewAsType(source, R.id.etInputNum, "field 'etInputNum'", EditText.class);
    target.rlLoadImageContainer = Utils.findRequiredViewAsType(source, R.id.rl_load_image_container, "field 'rlLoadImageContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_load_image_child, "field 'rlLoadImageChild' and method 'onViewClicked'");
    // castView checks this view against LinearLayout, so the layout element with id
    // rl_load_image_child must be a LinearLayout or a subclass.
    target.rlLoadImageChild = Utils.castView(view, R.id.rl_load_image_child, "field 'rlLoadImageChild'", LinearLayout.class);
    rlLoadImageChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_load_image, "field 'ivLoadImage' and method 'onViewClicked'");
    target.ivLoadImage = Utils.castView(view, R.id.iv_load_image, "field 'ivLoadImage'", ImageView.class);
    ivLoadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_load_image_close, "field 'ivLoadImageClose' and method 'onViewClicked'");
    target.ivLoadImageClose = Utils.castView(view, R.id.iv_load_image_close, "field 'ivLoadImageClose'", ImageView.class);
    ivLoadImageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    // The tv_submit lookup casts to ImageView, so the layout element with that id must be an
    // ImageView or a subclass.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", ImageView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChooseTime, "field 'llChooseTime' and method 'onViewClicked'");
    target.llChooseTime = Utils.castView(view, R.id.llChooseTime, "field 'llChooseTime'", LinearLayout.class);
    llChooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_time_tip, "field 'tvTimeTip'", TextView.class);
    target.tvNumTip = Utils.findRequiredViewAsType(source, R.id.tv_num_tip, "field 'tvNumTip'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tvTitleLeft, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tvTitleRight, "field 'tvTitleRight'", TextView.class);
    // The cast is checked against EasyRecyclerView, the library's list widget.
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    target.llLimit = Utils.findRequiredViewAsType(source, R.id.llLimit, "field 'llLimit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_load_video_child, "field 'llLoadVideoChild' and method 'onViewClicked'");
    target.llLoadVideoChild = Utils.castView(view, R.id.ll_load_video_child, "field 'llLoadVideoChild'", LinearLayout.class);
    llLoadVideoChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_load_video_container, "field 'rlLoadVideoContainer' and method 'onViewClicked'");
    target.rlLoadVideoContainer = Utils.castView(view, R.id.rl_load_video_container, "field 'rlLoadVideoContainer'", RelativeLayout.class);
    rlLoadVideoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLoadVideoClose = Utils.findRequiredViewAsType(source, R.id.iv_load_video_close, "field 'ivLoadVideoClose'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.ivShowVideoThumb = Utils.findRequiredViewAsType(source, R.id.iv_show_video_thumb, "field 'ivShowVideoThumb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_play, "field 'ivVideoPlay' and method 'onViewClicked'");
    target.ivVideoPlay = Utils.castView(view, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    ivVideoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The constructor completes only if every lookup above succeeded; a single missing id aborts
    // the whole binding.
    target.llUpVideoInfo = Utils.findRequiredViewAsType(source, R.id.ll_up_video_info, "field 'llUpVideoInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadOrderInfoActivity target = this.target;
    // target is read and cleared before any field is reset, so every later call throws, even if a
    // step below fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once the binding ends.
    target.rlBack = null;
    target.tvPhone = null;
    target.tvCreateDate = null;
    target.tvTime = null;
    target.etInputNum = null;
    target.rlLoadImageContainer = null;
    target.rlLoadImageChild = null;
    target.ivLoadImage = null;
    target.ivLoadImageClose = null;
    target.tvSubmit = null;
    target.llChooseTime = null;
    target.tvTimeTip = null;
    target.tvNumTip = null;
    target.tvTitle = null;
    target.tvTitleLeft = null;
    target.tvTitleRight = null;
    target.easyrecycleview = null;
    target.llLimit = null;
    target.llLoadVideoChild = null;
    target.rlLoadVideoContainer = null;
    target.ivLoadVideoClose = null;
    target.videoView = null;
    target.ivShowVideoThumb = null;
    target.ivVideoPlay = null;
    target.llUpVideoInfo = null;

    // Removing each listener drops the reference it holds to the captured activity. The private
    // field is then nulled so the binder no longer holds the view.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlLoadImageChildView.setOnClickListener(null);
    rlLoadImageChildView = null;
    ivLoadImageView.setOnClickListener(null);
    ivLoadImageView = null;
    ivLoadImageCloseView.setOnClickListener(null);
    ivLoadImageCloseView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llChooseTimeView.setOnClickListener(null);
    llChooseTimeView = null;
    llLoadVideoChildView.setOnClickListener(null);
    llLoadVideoChildView = null;
    rlLoadVideoContainerView.setOnClickListener(null);
    rlLoadVideoContainerView = null;
    ivVideoPlayView.setOnClickListener(null);
    ivVideoPlayView = null;
  }
}
