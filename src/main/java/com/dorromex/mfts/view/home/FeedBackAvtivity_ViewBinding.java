/*
 * Connects FeedBackAvtivity's content field, picture grid and two buttons to its fields, sends
 * taps on add-image and submit to onViewClicked, and reverses all of this in unbind.
 */
package com.dorromex.mfts.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorromex.mfts.R;

public class FeedBackAvtivity_ViewBinding implements Unbinder {
  private FeedBackAvtivity target;

  private View tvAddImageView;
  private View tvSubmitView;

  @UiThread
  public FeedBackAvtivity_ViewBinding(FeedBackAvtivity target) {
    // The decor view is the search root, covering the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackAvtivity_ViewBinding(final FeedBackAvtivity target, View source) {
    this.target = target;

    View view;
    // The content field and the grid have no click handler, so each is looked up and cast in one
    // step and fails at bind time if the id is missing or has another type.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAddImage, "field 'tvAddImage' and method 'onViewClicked'");
    target.tvAddImage = Utils.castView(view, R.id.tvAddImage, "field 'tvAddImage'", TextView.class);
    tvAddImageView = view;
    // Debounced, so a rapid second tap on add-image does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Debounced as well, so a double tap on submit sends the feedback once.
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
    FeedBackAvtivity target = this.target;
    // unbind works once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.easyrecycleview = null;
    target.tvAddImage = null;
    target.tvSubmit = null;

    // Removing the listeners lets the views drop the listener objects that reference the activity.
    tvAddImageView.setOnClickListener(null);
    tvAddImageView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
