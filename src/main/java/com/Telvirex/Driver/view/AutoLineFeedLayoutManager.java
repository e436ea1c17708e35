/*
 * Places every adapter item left to right in wrapped rows, laying out all of them on each pass
 * instead of recycling, and records the total content height. With auto-measure on, a wrap_content
 * list grows to that height. When scrolling is enabled, scrollVerticallyBy moves the children
 * within that height and keeps the offset for the next layout.
 */
package com.Telvirex.Driver.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out in rows from the left, starting a new row when the next item does not fit
 * (tags); the whole flow takes its height, so it does not scroll on its own. With isScroll true it
 * scrolls vertically when taller than the list.
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {
    private final boolean isScroll;
    private int scrollOffset;
    private int contentHeight;

    public AutoLineFeedLayoutManager(Context context, boolean isScroll) {
        this.isScroll = isScroll;
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        // Starting at minus the scroll offset keeps the current scroll position when the layout is
        // redone.
        int top = getPaddingTop() - scrollOffset;
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
            // A row breaks only when the item would pass the right edge and the row already holds
            // something, so an item wider than the list sits alone on its own row. Example: with
            // width 300 and three items 120 wide, the third starts at 240 and would end at 360, so
            // it moves to a new row.
            if (left + w > getPaddingLeft() + width && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + w, top + h);
            left += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // Adding scrollOffset back makes the height independent of scrolling: top padding, all row
        // heights and bottom padding.
        contentHeight = top + rowHeight + scrollOffset + getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return isScroll;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        // Travel is clamped to the range from -scrollOffset to max - scrollOffset. With content
        // 1000, height 400 and offset 550, max is 600, so a dy of 100 gives a travel of 50, and
        // returning 50 tells RecyclerView that only part of the scroll was consumed.
        int travel = Math.max(-scrollOffset, Math.min(dy, max - scrollOffset));
        scrollOffset += travel;
        offsetChildrenVertical(-travel);
        return travel;
    }
}
