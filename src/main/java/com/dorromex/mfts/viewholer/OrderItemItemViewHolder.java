/*
 * Shows one titled group of coloured tags. The bean's comma-separated value becomes one tag per
 * piece in a TagFlowLayout, each drawn in the bean's colour on a faint rounded background. A new
 * TagAdapter is built on every bind, so tags never carry over from a previous group.
 */
package com.dorromex.mfts.viewholer;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.mfts.R;
import com.dorromex.mfts.model.order.OrderItemModel;
import com.dorromex.mfts.utils.PxDp;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

public class OrderItemItemViewHolder  extends BaseViewHolder<OrderItemModel.MultiTitleBean > {
    TextView  tvTitle;
    TagFlowLayout  tagFlowLayout;
    public OrderItemItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.holder_order_item_item);

        tvTitle=$(R.id.tvTitle);
        tagFlowLayout=$(R.id.tagFlowLayout);

    }

    @Override
    public void setData(final OrderItemModel.MultiTitleBean data) {
        tvTitle.setText(data.getTitle());
        // String.split drops trailing empty pieces but keeps inner ones: "a,,b," gives three tags
        // with a blank middle one, and an empty value gives one blank tag.
        List<String>  itemList= Arrays.asList(data.getValue().split(","));
        TagAdapter adapter=new TagAdapter<String>(itemList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {


                // The colour is hex digits without '#'. Prefixing 1A as the alpha turns FF6600
                // into #1AFF6600, about 10% opaque. That is used for both the fill and the 1dp
                // dashed border (2dp dashes, 1dp gaps), while the text gets the full #FF6600.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(PxDp.dip2px(getContext(),2));
                drawable.setStroke(PxDp.dip2px(getContext(),1),
                        Color.parseColor("#1A"+data.getColor()),PxDp.dip2px(getContext(),2),PxDp.dip2px(getContext(),1));
                drawable.setColor(Color.parseColor("#1A"+data.getColor()));

                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.order_tag_item_text,null);
                tv.setText(s);
                tv.setTextColor(Color.parseColor("#"+data.getColor()));
                tv.setBackground(drawable);
                return tv;
            }
        };
        tagFlowLayout.setAdapter(adapter);

    }
}
