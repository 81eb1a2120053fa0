/*
 * Connects an UpLoadImageListActivity to its layout. The constructor finds each required view
 * under a root view, casts it and stores it in the activity's fields. It also gives rl_back a
 * debouncing click listener that calls the activity's no-argument onViewClicked(). unbind undoes
 * all of this once: it clears the fields, detaches that listener and rejects any second call.
 */
package com.dorromex.mfts.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorromex.mfts.R;

public class UpLoadImageListActivity_ViewBinding implements Unbinder {
  private UpLoadImageListActivity target;

  /**
   * Keeps the rl_back view apart from the activity field, so unbind can still remove its listener
   * after target.rlBack has been set to null.
   */
  private View view7f0801af;

  @UiThread
  public UpLoadImageListActivity_ViewBinding(UpLoadImageListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise findRequiredView throws for the first id it cannot find.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpLoadImageListActivity_ViewBinding(final UpLoadImageListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0801af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tvTitleLeft, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tvTitleRight, "field 'tvTitleRight'", TextView.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.llLimit = Utils.findRequiredViewAsType(source, R.id.llLimit, "field 'llLimit'", LinearLayout.class);
    target.easyrecycleviewImages = Utils.findRequiredViewAsType(source, R.id.easyrecycleviewImages, "field 'easyrecycleviewImages'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpLoadImageListActivity target = this.target;
    // The target is cleared before anything else, so a second unbind fails this check instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvTitleLeft = null;
    target.tvTitleRight = null;
    target.easyrecycleview = null;
    target.tvPhone = null;
    target.tvCreateDate = null;
    target.llLimit = null;
    target.easyrecycleviewImages = null;

    view7f0801af.setOnClickListener(null);
    view7f0801af = null;
  }
}
