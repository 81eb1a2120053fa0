/*
 * Connects ChooseTypeActivity's annotated fields and its back-button handler to the views in its
 * layout, and undoes that in unbind. The constructor looks up each required view by id and casts
 * it to the field's type, keeping the back view so unbind can remove the listener it set. unbind
 * can run only once, because a second call finds target null and throws.
 */
package com.dorromex.mfts.view.goods;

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

public class ChooseTypeActivity_ViewBinding implements Unbinder {
    private ChooseTypeActivity target;

    /**
     * Held only so unbind can clear the click listener attached in the constructor.
     */
    private View view2131231151;

    @UiThread
    public ChooseTypeActivity_ViewBinding(ChooseTypeActivity target) {
        // With no source view given, lookups search the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseTypeActivity_ViewBinding(final ChooseTypeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        view2131231151 = view;
        // A debouncing listener collapses rapid repeated taps on the back view into one call to
        // onViewClicked.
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
        ChooseTypeActivity target = this.target;
        // Clearing target right away makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.easyRecycleView = null;

        view2131231151.setOnClickListener(null);
        view2131231151 = null;
    }
}
