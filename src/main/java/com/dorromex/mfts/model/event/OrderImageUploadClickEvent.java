/*
 * An event naming the tapped cell of a nested image list. parentPosition picks the outer row and
 * childPosition the cell within that row; both are fixed at construction.
 */
package com.dorromex.mfts.model.event;

/**
 * 凭证图片列表中点击了某一格
 */
public class OrderImageUploadClickEvent {
    private int parentPosition;
    private int childPosition;

    public OrderImageUploadClickEvent(int parentPosition, int childPosition) {
        this.parentPosition = parentPosition;
        this.childPosition = childPosition;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }
}
