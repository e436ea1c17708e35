/*
 * Mutable holder for one search tip: name and address strings and an AMap LatLonPoint, each filled
 * through a setter after construction.
 */
package com.tellevik.upbc.cashier.bean;

import com.amap.api.services.core.LatLonPoint;

/**
 * One place of the address search's input tips (RouteSearchActivity, TipAdapter): name, point and address
 */
public class TipItem {
    private String name;
    /**
     * Stays null until setPoint is called, so code reading getPoint must allow for a missing
     * position.
     */
    private LatLonPoint point;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public void setPoint(LatLonPoint point) {
        this.point = point;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
