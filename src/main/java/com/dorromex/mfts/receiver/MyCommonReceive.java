/*
 * Subclasses JPush's JCommonService without overriding anything, so inherited behaviour applies
 * unchanged.
 */
package com.dorromex.mfts.receiver;

import cn.jpush.android.service.JCommonService;

public class MyCommonReceive extends JCommonService {
}
