/*
 * A vertical LinearLayoutManager whose scrolling the caller can switch off and on through
 * setScrollEnabled.
 */
package com.Telvirex.Driver.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list whose own scrolling can be switched off (e.g. inside a scrolling page)
 */
public class MyLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so a horizontal orientation never scrolls vertically, even
        // when scrolling is enabled.
        return scrollEnabled && super.canScrollVertically();
    }
}
