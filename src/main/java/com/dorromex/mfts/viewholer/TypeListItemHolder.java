/*
 * Holds one inflated type_list_item row. The title view is looked up once in the constructor and
 * reused each time setData binds a TypeModel.
 */
package com.dorromex.mfts.viewholer;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.mfts.R;
import com.dorromex.mfts.model.common.TypeModel;

/**
 * Row of the goods category list (ChooseTypeActivity): shows the category's title.
 */
public class TypeListItemHolder extends BaseViewHolder<TypeModel> {

    private TextView tvTypeTitle;

    public TypeListItemHolder(ViewGroup parent) {
        super(parent, R.layout.type_list_item);
        tvTypeTitle = $(R.id.tvTypeTitle);
    }

    @Override
    public void setData(TypeModel data) {
        super.setData(data);
        // Each rebind overwrites the title of the item shown before.
        tvTypeTitle.setText(data.getTitle());
    }
}
