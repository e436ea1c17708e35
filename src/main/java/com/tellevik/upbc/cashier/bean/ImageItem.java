/*
 * Wraps one int resource id, fixed at construction and returned by getBackgroundRes.
 */
package com.tellevik.upbc.cashier.bean;

/**
 * One image slot of a photo list: the background (a drawable) its view shows
 */
public class ImageItem {
    private final int backgroundRes;

    public ImageItem(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }
}
