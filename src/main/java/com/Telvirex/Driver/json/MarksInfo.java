/*
 * Describes one map point: a label, an AMap LatLng and an unrestricted int status.
 */
package com.Telvirex.Driver.json;

import com.amap.api.maps.model.LatLng;

public class MarksInfo {

    //点的名称
    public String name;
    //点的经纬度
    public LatLng latLng;

    //点的状态
    public int status;
}
