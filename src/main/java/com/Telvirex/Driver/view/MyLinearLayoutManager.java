package com.Telvirex.Driver.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout whose scrolling can be switched off (a list inside a scrolling page)
 */
public class MyLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
