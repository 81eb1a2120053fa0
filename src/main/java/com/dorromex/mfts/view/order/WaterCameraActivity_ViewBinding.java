/*
 * Binds WaterCameraActivity's preview surface and take-photo button from a root view into its
 * fields and routes button clicks to onViewClicked. unbind reverses this, and only once.
 */
package com.dorromex.mfts.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.mfts.R;
import com.dorromex.mfts.weight.MySurfaceView;

public class WaterCameraActivity_ViewBinding implements Unbinder {
  private WaterCameraActivity target;

  private View viewTakePhoto;

  @UiThread
  public WaterCameraActivity_ViewBinding(WaterCameraActivity target) {
    // Uses the decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterCameraActivity_ViewBinding(final WaterCameraActivity target, View source) {
    this.target = target;

    View view;
    // castView checks this view against MySurfaceView, so the layout's surfaceView element must be
    // that class or a subclass.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", MySurfaceView.class);
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto' and method 'onViewClicked'");
    target.tvTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'", TextView.class);
    viewTakePhoto = view;
    // Only the button listens for clicks. Clicks are ignored until the listener's posted re-enable
    // runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.tvTakePhoto = null;

    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
  }
}
