/*
 * Binds one NavModel to a list row. The constructor inflates the row layout and looks up its three
 * text views once. setData then copies the model's title, subtitle and button text into them each
 * time the row is bound.
 */
package com.dorromex.mfts.viewholer;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.mfts.R;
import com.dorromex.mfts.model.home.NavModel;

public class WorkMiddleItemHolder extends BaseViewHolder<NavModel> {

    TextView tvTitle;
    TextView tvSubTitle;
    TextView tvBtnText;

    public WorkMiddleItemHolder(ViewGroup parent) {
        super(parent, R.layout.work_middle_item_layout);
        tvTitle = $(R.id.tvTitle);
        tvSubTitle = $(R.id.tvSubTitle);
        tvBtnText = $(R.id.tvBtnText);
    }


    @Override
    public void setData(NavModel data) {
        super.setData(data);
        // Data must be non-null, since its getters are called directly.
        tvTitle.setText(data.getTitle());
        tvSubTitle.setText(data.getSubtitle());
        tvBtnText.setText(data.getButton_title());
    }
}
