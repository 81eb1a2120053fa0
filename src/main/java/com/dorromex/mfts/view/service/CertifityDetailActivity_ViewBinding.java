/*
 * Binds CertifityDetailActivity's back view, title and result list from a root view into the
 * activity's fields, and routes back-view clicks to onViewClicked. unbind clears the fields and
 * the listener, and may be called only once.
 */
package com.dorromex.mfts.view.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorromex.mfts.R;

public class CertifityDetailActivity_ViewBinding implements Unbinder {
  private CertifityDetailActivity target;

  private View view7f0801af;

  @UiThread
  public CertifityDetailActivity_ViewBinding(CertifityDetailActivity target) {
    // Searching the decor view means this must run after setContentView, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertifityDetailActivity_ViewBinding(final CertifityDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // view7f0801af keeps the back view so that unbind can detach its listener.
    view7f0801af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifityDetailActivity target = this.target;
    // A second unbind finds target null and throws, because the first call has already cleared
    // everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.easyRecycleView = null;

    view7f0801af.setOnClickListener(null);
    view7f0801af = null;
  }
}
