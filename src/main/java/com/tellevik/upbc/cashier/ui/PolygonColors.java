/*
 * Holds the two map-area outline colours as parsed ARGB ints, and the private constructor keeps
 * the class from being instantiated.
 */
package com.tellevik.upbc.cashier.ui;

import android.graphics.Color;

/**
 * Outline colours of the trip map's areas: the far area (far-area fee) and the order mode's free area
 */
public final class PolygonColors {
    public static final int farAreaColor = Color.parseColor("#FE6114");
    public static final int freeAreaColor = Color.parseColor("#2D81FF");

    private PolygonColors() {
    }
}
