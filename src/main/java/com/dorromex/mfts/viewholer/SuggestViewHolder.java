/*
 * Shows one suggestion picture, loaded by Glide from the bound string, with a close icon whose tap
 * posts a SuggestEvent carrying the row's position through EventBus.
 */
package com.dorromex.mfts.viewholer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.mfts.R;
import com.dorromex.mfts.model.event.SuggestEvent;

import de.greenrobot.event.EventBus;

public class SuggestViewHolder extends BaseViewHolder<String> {

    ImageView image, close;

    public SuggestViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_suggest_item);
        image = $(R.id.suggest_item_image);
        close = $(R.id.suggest_item_close);
    }

    @Override
    public void setData(String data) {
        super.setData(data);
        Glide.with(getContext()).load(data).into(image);
        // The listener reads getAdapterPosition at click time, so after earlier pictures are
        // removed the event still carries this row's current index.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SuggestEvent(getAdapterPosition()));
            }
        });
    }
}
