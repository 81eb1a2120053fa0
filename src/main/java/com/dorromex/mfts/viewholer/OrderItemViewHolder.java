/*
 * Binds one order card: the route addresses, an optional creation date, a nested list of titled
 * tag groups, two image-count badges and an upload button. setData sets each badge's text and
 * visibility and the button's visibility from string fields of the model. The upload button
 * reports its row through EventBus as a ClickUploadImageEvent instead of calling into the screen.
 */
package com.dorromex.mfts.viewholer;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorromex.mfts.R;
import com.dorromex.mfts.model.event.ClickUploadImageEvent;
import com.dorromex.mfts.model.order.OrderItemModel;

import de.greenrobot.event.EventBus;

import mehdi.sakout.fancybuttons.FancyButton;

public class OrderItemViewHolder extends BaseViewHolder<OrderItemModel> {

    EasyRecyclerView easyRecyclerView;
    RecyclerArrayAdapter<OrderItemModel.MultiTitleBean> adapter;
    TextView tvTitleLeft,tvTitleRight,tvPhone,tvCreateDate;
    FancyButton  fbHasUploadNum,fbSurUploadNum,fbUpload;
    LinearLayout llItemList;
    public OrderItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.holder_order_item);
        easyRecyclerView=$(R.id.easyrecycleview);

        tvTitleLeft=$(R.id.tvTitleLeft);
        tvTitleRight=$(R.id.tvTitleRight);
        tvPhone=$(R.id.tvPhone);
        tvCreateDate=$(R.id.tvCreateDate);

        fbHasUploadNum=$(R.id.fbHasUploadNum);
        fbSurUploadNum=$(R.id.fbSurUploadNum);
        fbUpload=$(R.id.fbUpload);
        llItemList=$(R.id.llItemList);
        // The nested list never scrolls on its own, so it grows to its full height inside the
        // outer list.
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });



    }

    @Override
    public void setData(OrderItemModel data) {
        tvTitleLeft.setText(data.getSource_address());
        tvTitleRight.setText(data.getDestination_address());

        if(!TextUtils.isEmpty(data.getCreate_time())){
            tvCreateDate.setVisibility(View.VISIBLE);
            // The date follows a fixed Chinese label meaning creation date; an empty or null time
            // hides the row instead.
            tvCreateDate.setText("创建日期："+data.getCreate_time());

        }else{
            tvCreateDate.setVisibility(View.GONE);

        }

        // The block holding the nested list is hidden when the order has no tag groups.
        llItemList.setVisibility(data.getMulti_title().size()>0?View.VISIBLE:View.GONE);


        // A new adapter is made on every bind, so the nested rows always match this order's
        // groups.
        easyRecyclerView.setAdapter(adapter=new RecyclerArrayAdapter<OrderItemModel.MultiTitleBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new OrderItemItemViewHolder(parent);
            }
        });

        adapter.clear();
        adapter.addAll(data.getMulti_title());

        // Only the literal status "1" shows the button, and its text comes from the model.
        if(data.getUpload_button_status().equals("1")){
            fbUpload.setVisibility(View.VISIBLE);
            fbUpload.setText(data.getUpload_button_status_text());
        }else {
            fbUpload.setVisibility(View.GONE);
        }

        // image_count holds up to two numbers separated by a comma. "3,2" shows 3 in the first
        // badge and 2 in the second. "3," and "3" show only the first, since trailing empties are
        // dropped. ",2" shows only the second, and an empty string hides both.
        String imageNum  [] =data.getImage_count().split(",");


        if(imageNum.length>0 && !TextUtils.isEmpty(imageNum[0])){
            fbHasUploadNum.setText(imageNum[0]);
            fbHasUploadNum.setVisibility(View.VISIBLE);
        }else {
            fbHasUploadNum.setVisibility(View.GONE);
        }

        if(imageNum.length>1 && !TextUtils.isEmpty(imageNum[1])){
            fbSurUploadNum.setText(imageNum[1]);
            fbSurUploadNum.setVisibility(View.VISIBLE);
        }else {
            fbSurUploadNum.setVisibility(View.GONE);
        }

        fbUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read at click time, so it stays correct after rows above are
                // added or removed.
                EventBus.getDefault().post(new ClickUploadImageEvent(getAdapterPosition()));
            }
        });
    }


}
