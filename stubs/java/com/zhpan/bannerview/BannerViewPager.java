/*
 * Stand-in for BannerViewPager (com.zhpan.bannerview, not served): a horizontal, page-snapping list of
 * its adapter's pages; no indicator or auto-play.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Pages stop at the first and last item here, unlike the library's banner, which loops around by
 * default.
 */
public class BannerViewPager<T> extends RelativeLayout {
    private final RecyclerView pages;
    private BaseBannerAdapter<T> adapter;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pages = new RecyclerView(context);
        pages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pages);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    /** Shows the pages of data through the adapter set before. */
    public void create(List<T> data) {
        adapter.setData(data);
        pages.setAdapter(adapter);
    }

    public void refreshData(List<T> data) {
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }
}
