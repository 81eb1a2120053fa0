/*
 * Event object with no fields, whose type alone signals that an order was created or edited.
 */
package com.dorromex.mfts.model.event;

/**
 * 订单新建或者编辑操作成功
 */
public class AddOrEditOrderSuccess {
    public AddOrEditOrderSuccess() {
    }
}
