/*
 * Shows one RuleModel as a title above a nested list of its sublist entries, each row drawn by
 * RuleChildViewHolder. The nested adapter is created once per holder and refilled on every bind.
 */
package com.dorromex.mfts.viewholer;

import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorromex.mfts.R;
import com.dorromex.mfts.model.common.RuleModel;

public class RuleParentViewHolder extends BaseViewHolder<RuleModel> {

    TextView tvTitle;
    EasyRecyclerView  easyRecyclerView;
    RecyclerArrayAdapter<RuleModel.SublistBean> adapter;

    public RuleParentViewHolder(ViewGroup parent) {
        super(parent, R.layout.rule_parent_layout);

        tvTitle=$(R.id.tvTitle);
        easyRecyclerView= $(R.id.easyrecycleview);

        // Vertical scrolling is turned off so the nested list takes its full height within the
        // outer list.
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyRecyclerView.setAdapter(adapter=new RecyclerArrayAdapter<RuleModel.SublistBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RuleChildViewHolder(parent);
            }
        });
    }

    @Override
    public void setData(RuleModel data) {
        super.setData(data);
        tvTitle.setText(data.getTitle());
        // Clearing first stops rows from the rule this holder showed before from lingering when it
        // is recycled; an empty sublist leaves the list empty.
        adapter.clear();
        adapter.addAll(data.getSublist());
    }

}
