/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi, native engine, not usable here): the enlarged
 * crossing picture of a navigation view, an ImageView usable in layout XML (the app sets the crossing's bitmap
 * and shows or hides it).
 */
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ZoomInIntersectionView extends ImageView {

    public ZoomInIntersectionView(Context context) {
        super(context);
    }

    public ZoomInIntersectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
