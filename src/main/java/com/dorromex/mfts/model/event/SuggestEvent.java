/*
 * An event carrying the position of the feedback image whose delete control was tapped.
 */
package com.dorromex.mfts.model.event;

/**
 * 反馈图片列表中点击了删除
 */
public class SuggestEvent {
    private int position;

    public SuggestEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
