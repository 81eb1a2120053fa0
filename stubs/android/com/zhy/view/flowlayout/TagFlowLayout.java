// Stand-in for com.zhy.view.flowlayout.TagFlowLayout (FlowLayout library), written from the app's
// calls: shows a TagAdapter's views in wrapping rows, marks the tapped tag as the selected one and
// reports taps with the tag's position. Rebuilding the tags clears the selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.mLayout = this;
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            bindClick(getChildAt(i), i);
        }
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tag = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            if (!(lp instanceof MarginLayoutParams)) {
                // A tag inflated without a parent carries no margins: keep tags apart.
                MarginLayoutParams mlp = lp == null
                        ? new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                        : new MarginLayoutParams(lp);
                mlp.setMargins(gap, gap, gap, gap);
                lp = mlp;
            }
            addView(tag, lp);
            bindClick(tag, i);
        }
    }

    private void bindClick(final View tag, final int position) {
        // Tags take taps only when someone listens, so a tag cloud in a list row lets the row get them.
        if (mOnTagClickListener == null) {
            return;
        }
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly one tag stays selected and a repeated tap keeps it; the library follows
                // max_select and toggles on a second tap.
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setSelected(getChildAt(i) == tag);
                }
                mOnTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
            }
        });
    }
}
