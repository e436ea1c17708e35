/*
 * Stand-in for MultipleStatusView (com.classic.common:multiple-status-view, not served): a RelativeLayout,
 * usable in layout XML, that switches between its own children (the content) and a "no network" state.
 * showNoNetwork() hides the content children and shows a plain centred TextView ("网络异常，点击重试");
 * showContent() removes that state and gives the content children back their former visibility.
 * Clicks on the no-network text reach the view's own OnClickListener. Not done: the loading, empty and
 * error states and the library's retry-view attributes.
 */
package com.classic.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class MultipleStatusView extends RelativeLayout {

    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_LOADING = 0x01;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_ERROR = 0x03;
    public static final int STATUS_NO_NETWORK = 0x04;

    private static final String NO_NETWORK_TEXT = "网络异常，点击重试";

    private int mViewStatus = STATUS_CONTENT;
    private TextView mNoNetworkView;
    /** Visibility of each content child before it was hidden. */
    private final Map<View, Integer> mContentVisibility = new HashMap<>();

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getViewStatus() {
        return mViewStatus;
    }

    /**
     * The library inflates its own no-network layout and finds its retry view there. Here a plain
     * TextView is built once and reused, and it has no retry listener of its own.
     */
    public final void showNoNetwork() {
        mViewStatus = STATUS_NO_NETWORK;
        if (mNoNetworkView == null) {
            mNoNetworkView = new TextView(getContext());
            mNoNetworkView.setText(NO_NETWORK_TEXT);
            mNoNetworkView.setGravity(Gravity.CENTER);
            mNoNetworkView.setTextColor(Color.GRAY);
            mNoNetworkView.setTextSize(16);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mNoNetworkView && !mContentVisibility.containsKey(child)) {
                mContentVisibility.put(child, child.getVisibility());
                child.setVisibility(View.GONE);
            }
        }
        if (mNoNetworkView.getParent() == null) {
            addView(mNoNetworkView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mNoNetworkView.setVisibility(View.VISIBLE);
    }

    public final void showContent() {
        mViewStatus = STATUS_CONTENT;
        if (mNoNetworkView != null && mNoNetworkView.getParent() == this) {
            removeView(mNoNetworkView);
        }
        for (Map.Entry<View, Integer> entry : mContentVisibility.entrySet()) {
            entry.getKey().setVisibility(entry.getValue());
        }
        mContentVisibility.clear();
    }
}
