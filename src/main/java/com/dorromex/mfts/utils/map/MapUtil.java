package com.dorromex.mfts.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.model.SortType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 在 MapView 的地图上绘制历史轨迹：起点、终点标记和经过各点的连线。
 */
public class MapUtil {

    private static final MapUtil INSTANCE = new MapUtil();

    private BaiduMap baiduMap;

    private MapUtil() {
    }

    public static MapUtil getInstance() {
        return INSTANCE;
    }

    public void init(MapView view) {
        // Must run before drawHistoryTrack, which uses baiduMap without a null check.
        baiduMap = view.getMap();
    }

    /**
     * 按 sortType 给出的顺序连接各点（desc 时倒序），第一个点为起点，最后一个点为终点。
     * 图标来自 BitmapUtil.init()。
     */
    public void drawHistoryTrack(List<LatLng> points, SortType sortType) {
        // Works on a copy so that reversing does not change the caller's list.
        List<LatLng> track = new ArrayList<>(points);
        if (sortType == SortType.desc) {
            Collections.reverse(track);
        }
        // An empty list throws here. A single point makes start and end the same.
        LatLng start = track.get(0);
        LatLng end = track.get(track.size() - 1);
        List<OverlayOptions> overlays = new ArrayList<>();
        overlays.add(new MarkerOptions().position(start).icon(BitmapUtil.bmStart));
        overlays.add(new MarkerOptions().position(end).icon(BitmapUtil.bmEnd));
        // Alpha 0xAA (170 of 255) leaves the line partly transparent.
        overlays.add(new PolylineOptions().width(10).color(0xAA1577FD).points(track));
        // Overlays from earlier calls are not removed, so repeated calls stack tracks on the map.
        baiduMap.addOverlays(overlays);
        // The camera centres on the end point.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(end));
    }
}
