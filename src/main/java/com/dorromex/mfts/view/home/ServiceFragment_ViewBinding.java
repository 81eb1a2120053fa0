/*
 * Assigns ServiceFragment's five menu texts and sends a tap on any of them to onViewClicked with
 * the tapped view. All five share the one handler, which tells them apart by id. unbind clears the
 * fields and removes every listener.
 */
package com.dorromex.mfts.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.mfts.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  /**
   * These five views are kept only so unbind can remove their listeners.
   */
  private View tvQueryCarView;
  private View tvQueryCertificateView;
  private View tvQueryTrackView;
  private View tvPubGoodsView;
  private View tvCooperationView;

  /**
   * There is only the constructor that takes a root view, since a fragment has no window of its
   * own; the fragment passes the view it inflated.
   */
  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    // The description text goes into the exception thrown when the id is missing from the layout,
    // so a changed layout fails when the fragment binds.
    view = Utils.findRequiredView(source, R.id.tvQueryCar, "field 'tvQueryCar' and method 'onViewClicked'");
    target.tvQueryCar = Utils.castView(view, R.id.tvQueryCar, "field 'tvQueryCar'", TextView.class);
    tvQueryCarView = view;
    // Debounced, so a fast double tap opens only one QueryCarActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Certificate entry, bound and wired the same way as the vehicle entry.
    view = Utils.findRequiredView(source, R.id.tvQueryCertificate, "field 'tvQueryCertificate' and method 'onViewClicked'");
    target.tvQueryCertificate = Utils.castView(view, R.id.tvQueryCertificate, "field 'tvQueryCertificate'", TextView.class);
    tvQueryCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Track entry, wired the same way.
    view = Utils.findRequiredView(source, R.id.tvQueryTrack, "field 'tvQueryTrack' and method 'onViewClicked'");
    target.tvQueryTrack = Utils.castView(view, R.id.tvQueryTrack, "field 'tvQueryTrack'", TextView.class);
    tvQueryTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Goods publishing entry, wired the same way.
    view = Utils.findRequiredView(source, R.id.tvPubGoods, "field 'tvPubGoods' and method 'onViewClicked'");
    target.tvPubGoods = Utils.castView(view, R.id.tvPubGoods, "field 'tvPubGoods'", TextView.class);
    tvPubGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cooperation entry, the last of the five that share onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvCooperation, "field 'tvCooperation' and method 'onViewClicked'");
    target.tvCooperation = Utils.castView(view, R.id.tvCooperation, "field 'tvCooperation'", TextView.class);
    tvCooperationView = view;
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
    ServiceFragment target = this.target;
    // unbind may run only once; a repeated call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQueryCar = null;
    target.tvQueryCertificate = null;
    target.tvQueryTrack = null;
    target.tvPubGoods = null;
    target.tvCooperation = null;

    // Each stored view drops its listener, so the destroyed view tree keeps no reference to the
    // fragment.
    tvQueryCarView.setOnClickListener(null);
    tvQueryCarView = null;
    tvQueryCertificateView.setOnClickListener(null);
    tvQueryCertificateView = null;
    tvQueryTrackView.setOnClickListener(null);
    tvQueryTrackView = null;
    tvPubGoodsView.setOnClickListener(null);
    tvPubGoodsView = null;
    tvCooperationView.setOnClickListener(null);
    tvCooperationView = null;
  }
}
