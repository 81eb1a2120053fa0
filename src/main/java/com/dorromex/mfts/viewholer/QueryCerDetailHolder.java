/*
 * Binds one title and value row of a CerQueryResultModel into two text views; the constructor
 * finds the views once and each bind only sets their text.
 */
package com.dorromex.mfts.viewholer;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.mfts.R;
import com.dorromex.mfts.model.common.CerQueryResultModel;

public class QueryCerDetailHolder extends BaseViewHolder<CerQueryResultModel> {

     private  TextView  tv_title,tv_value;

    public QueryCerDetailHolder(ViewGroup parent) {
        super(parent, R.layout.item_cer_query_result);

        tv_title=$(R.id.tv_title);
        tv_value=$(R.id.tv_value);
    }

    @Override
    public void setData(CerQueryResultModel data) {
        tv_title.setText(data.getTitle());
        tv_value.setText(data.getValue());
    }
}
