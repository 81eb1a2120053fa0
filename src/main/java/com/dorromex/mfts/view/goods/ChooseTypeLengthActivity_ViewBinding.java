/*
 * Connects ChooseTypeLengthActivity's six annotated fields to its layout and routes clicks on the
 * back, reset and confirm views to the single onViewClicked method, which tells them apart by view
 * id. Each clickable view is kept in its own field so unbind can detach exactly the listeners it
 * attached. unbind nulls the target's fields and can run only once; a second call throws
 * IllegalStateException.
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

import com.dorromex.mfts.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChooseTypeLengthActivity_ViewBinding implements Unbinder {
    private ChooseTypeLengthActivity target;

    /**
     * The three clickable views, held only so unbind can remove their listeners.
     */
    private View view2131231151;
    private View view2131231348;
    private View view2131231321;

    @UiThread
    public ChooseTypeLengthActivity_ViewBinding(ChooseTypeLengthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseTypeLengthActivity_ViewBinding(final ChooseTypeLengthActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes the lookup fail at bind time with a message naming the field and
        // method, instead of leaving a null field to fail later.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        view2131231151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tagType = Utils.findRequiredViewAsType(source, R.id.tag_type, "field 'tagType'", TagFlowLayout.class);
        target.tagLength = Utils.findRequiredViewAsType(source, R.id.tag_length, "field 'tagLength'", TagFlowLayout.class);
        // The same local is reused for each clickable view, so its value must be saved to a field
        // before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        view2131231348 = view;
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
        ChooseTypeLengthActivity target = this.target;
        // Clearing target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.tagType = null;
        target.tagLength = null;
        target.tvReset = null;
        target.tvConfirm = null;

        // Removing the listeners stops the views from holding a reference to the target after
        // unbinding.
        view2131231151.setOnClickListener(null);
        view2131231151 = null;
        view2131231348.setOnClickListener(null);
        view2131231348 = null;
        view2131231321.setOnClickListener(null);
        view2131231321 = null;
    }
}
