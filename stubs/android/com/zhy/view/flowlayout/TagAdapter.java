// Stand-in for com.zhy.view.flowlayout.TagAdapter (FlowLayout library), written from the app's
// calls: holds the tag items and makes one view per item; notifyDataChanged redraws the layout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * The library's selection hooks (onSelected, setSelectedList) are absent.
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    /** The layout showing this adapter, told to rebuild its tags on notifyDataChanged. */
    TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.changeAdapter();
        }
    }
}
