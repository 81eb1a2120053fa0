/*
 * An event carrying the list position whose upload button was tapped. The position is set once, in
 * the constructor.
 */
package com.dorromex.mfts.model.event;

/**
 * 运输列表中点击了上传按钮
 */
public class ClickUploadImageEvent {
    private int position;

    public ClickUploadImageEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
