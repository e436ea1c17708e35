/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi, native engine, not usable here): the enlarged
 * picture of a crossing ahead. The stand-in's straight routes have no crossings, so none is shown.
 */
package com.amap.api.navi.model;

import android.graphics.Bitmap;

public class AMapNaviCross {

    private final Bitmap bitmap;

    public AMapNaviCross(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
