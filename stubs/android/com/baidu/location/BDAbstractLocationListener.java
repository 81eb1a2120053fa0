// Stand-in for Baidu location's BDAbstractLocationListener (com.baidu.location), not available here:
// receives the fixes a LocationClient delivers.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
