/*
 * Shows one step group of an order as a title above a two-column grid of upload cells, each drawn
 * by OrderUpLoadImageHolder. A cell click goes out through EventBus as an
 * OrderImageUploadClickEvent carrying both the group's position and the cell's position. The
 * holder also remembers the group it shows and the clicked cell, so the next bind of that same
 * group refreshes only that cell.
 */
package com.dorromex.mfts.viewholer;

import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorromex.mfts.R;
import com.dorromex.mfts.model.event.OrderImageUploadClickEvent;
import com.dorromex.mfts.model.order.OrderImageListContainerModel;

import de.greenrobot.event.EventBus;

public class OrderListItemContainerItemViewHoler extends BaseViewHolder<OrderImageListContainerModel> {
    EasyRecyclerView  easyRecycleView;
    TextView tv_title;
    RecyclerArrayAdapter<OrderImageListContainerModel.ListBean>  adapter;
    /**
     * Once any cell is clicked, later binds of the group this holder shows refresh only that cell;
     * a bind of another group rebuilds the grid.
     */
    boolean  isUpdate;
    OrderImageListContainerModel shown;
    int clickChildPosition;
    public OrderListItemContainerItemViewHoler(ViewGroup parent) {
        super(parent, R.layout.order_list_container_layout);
        tv_title=$(R.id.tv_title);
        easyRecycleView=$(R.id.easyRecycleView);
        // The grid is laid out at full height inside the outer list: vertical scrolling is off
        // here, and nested scrolling is also turned off on Lollipop and later.
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        easyRecycleView.setLayoutManager(layoutManager);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            easyRecycleView.setNestedScrollingEnabled(false);
        }
        easyRecycleView.setAdapter(adapter=new RecyclerArrayAdapter<OrderImageListContainerModel.ListBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new OrderUpLoadImageHolder(parent);
            }
        });
    }

    @Override
    public void setData(OrderImageListContainerModel data) {
        super.setData(data);
        tv_title.setText(data.getStep_type_title());

        // Same group means the same object, compared by reference. For example, after cell 3 is
        // clicked, rebinding that group calls update for cell 3 only, while binding any other
        // object clears and refills the whole grid.
        if(isUpdate && data == shown){
            adapter.update(data.getList().get(clickChildPosition),clickChildPosition);
        }else {
            adapter.clear();
            adapter.addAll(data.getList());
        }
        shown=data;
        // The listener is replaced on each bind, and getAdapterPosition is read at click time, so
        // the event carries the group's current row.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                clickChildPosition=position;
                EventBus.getDefault().post(new OrderImageUploadClickEvent(getAdapterPosition(),position));
                isUpdate=true;
            }
        });

        Log.d("flag","setData:holder ");

    }


}
