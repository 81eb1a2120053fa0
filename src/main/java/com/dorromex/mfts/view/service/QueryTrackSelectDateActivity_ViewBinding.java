/*
 * Connects a QueryTrackSelectDateActivity to its layout: the constructor looks up each view by
 * resource id, stores it in the activity's field, and hooks four clickable views (the close icon,
 * the two date rows and the confirm text) to the activity's single onViewClicked handler. Those
 * four views are also kept in this object's own fields so unbind can later detach their listeners.
 * unbind is the only teardown and may run once; it clears the activity's fields and the listeners.
 */
package com.dorromex.mfts.view.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.mfts.R;

public class QueryTrackSelectDateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here marks the binding as already
   * torn down.
   */
  private QueryTrackSelectDateActivity target;

  /**
   * Kept only so unbind can remove the close icon's click listener; the three view fields below do
   * the same for the first date row, the second date row and the confirm text, in that order.
   */
  private View view2131230974;

  private View view2131231159;

  private View view2131231160;

  private View view2131231321;

  @UiThread
  public QueryTrackSelectDateActivity_ViewBinding(QueryTrackSelectDateActivity target) {
    // With no explicit root, views are searched in the whole window decor view, so the activity's
    // content must already be in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryTrackSelectDateActivity_ViewBinding(final QueryTrackSelectDateActivity target,
      View source) {
    this.target = target;

    View view;
    // A required view: if the id is absent from source, the lookup fails with an error naming the
    // field and method from the description string, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_pop_close, "field 'ivPopClose' and method 'onViewClicked'");
    target.ivPopClose = Utils.castView(view, R.id.iv_pop_close, "field 'ivPopClose'", ImageView.class);
    view2131230974 = view;
    // Debounced so a quick double tap does not reach onViewClicked twice; the handler gets the
    // clicked view and must tell the four sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPopTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_title, "field 'tvPopTitle'", TextView.class);
    // The arrow icons and the category and date texts are bound for the activity's use but get no
    // listener.
    target.ivNext1 = Utils.findRequiredViewAsType(source, R.id.iv_next1, "field 'ivNext1'", ImageView.class);
    target.tvCarCate1 = Utils.findRequiredViewAsType(source, R.id.tv_car_cate1, "field 'tvCarCate1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_date1, "field 'rlChooseDate1' and method 'onViewClicked'");
    target.rlChooseDate1 = Utils.castView(view, R.id.rl_choose_date1, "field 'rlChooseDate1'", RelativeLayout.class);
    view2131231159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNext2 = Utils.findRequiredViewAsType(source, R.id.iv_next2, "field 'ivNext2'", ImageView.class);
    target.tvCarDate2 = Utils.findRequiredViewAsType(source, R.id.tv_car_date2, "field 'tvCarDate2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_date2, "field 'rlChooseDate2' and method 'onViewClicked'");
    target.rlChooseDate2 = Utils.castView(view, R.id.rl_choose_date2, "field 'rlChooseDate2'", RelativeLayout.class);
    view2131231160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131231321 = view;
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
    QueryTrackSelectDateActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPopClose = null;
    target.tvPopTitle = null;
    target.ivNext1 = null;
    target.tvCarCate1 = null;
    target.rlChooseDate1 = null;
    target.ivNext2 = null;
    target.tvCarDate2 = null;
    target.rlChooseDate2 = null;
    target.tvConfirm = null;

    // Listeners are removed so these views no longer hold handlers that reference the activity.
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
    view2131231160.setOnClickListener(null);
    view2131231160 = null;
    view2131231321.setOnClickListener(null);
    view2131231321 = null;
  }
}
