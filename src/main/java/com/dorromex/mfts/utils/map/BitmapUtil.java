package com.dorromex.mfts.utils.map;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.dorromex.mfts.R;

/**
 * 轨迹标记所用的图标，由 init() 准备，MapUtil 绘制轨迹时读取。
 */
public class BitmapUtil {

    //起点图标
    public static BitmapDescriptor bmStart = null;
    //终点图标
    public static BitmapDescriptor bmEnd = null;

    /**
     * Until this runs both icons are null, and MapUtil passes them to the markers as they are.
     */
    public static void init() {
        bmStart = BitmapDescriptorFactory.fromResource(R.mipmap.gps_location);
        bmEnd = BitmapDescriptorFactory.fromResource(R.mipmap.gps_query_location);
    }
}
