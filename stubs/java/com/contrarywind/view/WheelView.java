/*
 * Stand-in for the contrarywind WheelView library (com.contrarywind:wheelview, not served): a plain vertical
 * picker usable in layout XML. It draws the selected item's text in the middle between two divider lines and
 * up to three items above and below it. Dragging moves the items; on release it settles on the nearest item;
 * a tap on an item above/below selects that item. After each drag or tap it calls
 * OnItemSelectedListener.onItemSelected(index). Cyclic wheels wrap around, others stop at the ends.
 * setCurrentItem does not call the listener (as in the library). Text size and divider colour can be set.
 * Not done: fling, 3D curve, labels, XML attributes.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    /**
     * Seven rows are always shown here, and they set the measured height. The library lets callers
     * change the count with setItemsVisibleCount.
     */
    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    private int selectedItem;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int itemHeight;
    private final int touchSlop;

    private float downY;
    private float dragOffset;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(0xFFA8A8A8);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        itemHeight = Math.max(1, Math.round(textSize * 2.0F));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    /** Text size in dp */
    public final void setTextSize(float size) {
        if (size > 0) {
            float px = size * getResources().getDisplayMetrics().density;
            centerPaint.setTextSize(px);
            outerPaint.setTextSize(px);
            itemHeight = Math.max(1, Math.round(px * 2.0F));
            requestLayout();
            invalidate();
        }
    }

    public final void setDividerColor(int dividerColor) {
        dividerPaint.setColor(dividerColor);
        invalidate();
    }

    public final void setCurrentItem(int currentItem) {
        selectedItem = currentItem;
        dragOffset = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        return normalize(selectedItem);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The index shown for a position: wrapped when cyclic, clamped otherwise; 0 when empty. */
    private int normalize(int index) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        if (isLoop) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widest = 0;
        for (int i = 0; i < count(); i++) {
            widest = Math.max(widest, (int) Math.ceil(centerPaint.measureText(textAt(i))));
        }
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2F;
        float centerX = getWidth() / 2F;
        canvas.drawLine(0, centerY - itemHeight / 2F, getWidth(), centerY - itemHeight / 2F, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2F, getWidth(), centerY + itemHeight / 2F, dividerPaint);
        int count = count();
        if (count == 0) {
            return;
        }
        int selected = normalize(selectedItem);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selected + i;
            if (!isLoop && (index < 0 || index >= count)) {
                continue;
            }
            float rowCenter = centerY + i * itemHeight + dragOffset;
            Paint paint = Math.abs(rowCenter - centerY) < itemHeight / 2F ? centerPaint : outerPaint;
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2F;
            canvas.drawText(textAt(normalize(index)), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    dragOffset = dy;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                int steps;
                if (dragging) {
                    steps = Math.round(-dragOffset / itemHeight);
                } else {
                    steps = Math.round((event.getY() - getHeight() / 2F) / itemHeight);
                    performClick();
                }
                select(normalize(selectedItem) + steps);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                dragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void select(int index) {
        dragOffset = 0;
        dragging = false;
        selectedItem = normalize(index);
        invalidate();
        // Here the listener is called at once, while the UP event is handled. The library posts
        // this callback so that it runs after the scroll has settled.
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selectedItem);
        }
    }
}
