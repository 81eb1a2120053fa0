/*
 * Event object with no fields, whose type alone signals that user info should be updated.
 */
package com.dorromex.mfts.model.event;

/**
 * 更新用户信息
 */
public class UpdateUserinfoEvent {
    public UpdateUserinfoEvent() {
    }
}
