/*
 * Connects MineFragment's twelve view fields to views in the inflated layout, and wires seven of
 * them to onViewClicked through ButterKnife's debouncing click listener. Each clickable view is
 * kept in its own field so unbind can detach its listener. unbind nulls every field in the
 * fragment, then removes the listeners, and may run only once.
 */
package com.dorromex.mfts.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.mfts.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * One field per clickable view, held only so unbind can remove its listener; each is set in the
   * constructor and cleared in unbind.
   */
  private View ivHeadClickView;
  private View tvNameClickView;
  private View tvPhoneClickView;
  private View rlFeedbackClickView;
  private View rlServiceClickView;
  private View llAboutClickView;
  private View llExitClickView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup message names both the field and onViewClicked. The plain
    // view is cast separately so the same object can also take the listener.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    ivHeadClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // then forwards the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    tvPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon and text views of the feedback and service rows are bound as fields only and get no
    // click listener.
    target.ivFeedBack = Utils.findRequiredViewAsType(source, R.id.ivFeedBack, "field 'ivFeedBack'", ImageView.class);
    target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tvFeedBack, "field 'tvFeedBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlFeedbackClick, "field 'rlFeedbackClick' and method 'onViewClicked'");
    target.rlFeedbackClick = Utils.castView(view, R.id.rlFeedbackClick, "field 'rlFeedbackClick'", RelativeLayout.class);
    rlFeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivService = Utils.findRequiredViewAsType(source, R.id.ivService, "field 'ivService'", ImageView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlServiceClick, "field 'rlServiceClick' and method 'onViewClicked'");
    target.rlServiceClick = Utils.castView(view, R.id.rlServiceClick, "field 'rlServiceClick'", RelativeLayout.class);
    rlServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llFeedAndService is likewise bound as a field only.
    target.llFeedAndService = Utils.findRequiredViewAsType(source, R.id.llFeedAndService, "field 'llFeedAndService'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llAboutClick, "field 'llAboutClick' and method 'onViewClicked'");
    target.llAboutClick = Utils.castView(view, R.id.llAboutClick, "field 'llAboutClick'", LinearLayout.class);
    llAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llExitClick, "field 'llExitClick' and method 'onViewClicked'");
    target.llExitClick = Utils.castView(view, R.id.llExitClick, "field 'llExitClick'", LinearLayout.class);
    llExitClickView = view;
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
    MineFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fragment fields are nulled so the fragment stops pointing at the destroyed view
    // hierarchy.
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ivFeedBack = null;
    target.tvFeedBack = null;
    target.rlFeedbackClick = null;
    target.ivService = null;
    target.tvService = null;
    target.rlServiceClick = null;
    target.llFeedAndService = null;
    target.llAboutClick = null;
    target.llExitClick = null;

    // Each stored clickable view has its listener removed, which also drops the listener's hold on
    // the fragment; the stored reference is then cleared.
    ivHeadClickView.setOnClickListener(null);
    ivHeadClickView = null;
    tvNameClickView.setOnClickListener(null);
    tvNameClickView = null;
    tvPhoneClickView.setOnClickListener(null);
    tvPhoneClickView = null;
    rlFeedbackClickView.setOnClickListener(null);
    rlFeedbackClickView = null;
    rlServiceClickView.setOnClickListener(null);
    rlServiceClickView = null;
    llAboutClickView.setOnClickListener(null);
    llAboutClickView = null;
    llExitClickView.setOnClickListener(null);
    llExitClickView = null;
  }
}
