/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi, native engine, not usable here): the next-turn
 * arrow of a navigation view, an ImageView usable in layout XML. The stand-in's straight routes have no turns,
 * so it shows nothing.
 */
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NextTurnTipView extends ImageView {

    public NextTurnTipView(Context context) {
        super(context);
    }

    public NextTurnTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
