package com.dorromex.mfts.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * <p>描述：自定义 JPush 消息接收器</p>
 */

public class MyPushMsgReceive extends JPushMessageReceiver {
}
