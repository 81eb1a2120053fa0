// Stand-in for Baidu map's MapView (com.baidu.mapapi.map), a renderer not available here: a plain
// view holding one BaiduMap that keeps what was drawn on it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Releases what the map holds. */
    public void onDestroy() {
        map.clear();
    }
}
