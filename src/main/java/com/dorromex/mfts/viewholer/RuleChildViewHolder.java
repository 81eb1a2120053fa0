/*
 * Binds one sub-entry of a RuleModel as a title and value pair, used as the rows of
 * RuleParentViewHolder's nested list; the text views are found once in the constructor and only
 * their text changes per bind.
 */
package com.dorromex.mfts.viewholer;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.mfts.R;
import com.dorromex.mfts.model.common.RuleModel;

public class RuleChildViewHolder extends BaseViewHolder<RuleModel.SublistBean> {
    TextView tvTitle,tvValue;
    public RuleChildViewHolder(ViewGroup parent) {
        super(parent, R.layout.rule_child_layout);
        tvTitle=$(R.id.tvTitle);
        tvValue=$(R.id.tvValue);
    }

    @Override
    public void setData(RuleModel.SublistBean data) {
        super.setData(data);

        tvTitle.setText(data.getTitle());
        tvValue.setText(data.getValue());

    }

}
