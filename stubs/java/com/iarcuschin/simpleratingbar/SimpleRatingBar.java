/*
 * Stand-in for SimpleRatingBar (com.iarcuschin:simpleratingbar, not served): a row of five stars drawn as
 * circles, filled up to the rating (a part-filled star is drawn as a part-filled width). In indicator mode it
 * only shows the rating; otherwise a tap sets the rating to the tapped star. Not done: star shapes, XML
 * attributes, animation.
 */
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {
    private static final int STARS = 5;
    private float rating;
    private boolean indicator;
    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        filled.setColor(0xFFFFB400);
        empty.setColor(0xFFDDDDDD);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    public boolean isIndicator() {
        return indicator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star takes a fixed 20 dp here, whereas the library's star size is an XML attribute.
        int size = Math.round(20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        float radius = size * 0.4F;
        for (int i = 0; i < STARS; i++) {
            float cx = size * i + size / 2;
            canvas.drawCircle(cx, getHeight() / 2F, radius, empty);
            float part = Math.max(0, Math.min(1, rating - i));
            if (part > 0) {
                canvas.save();
                canvas.clipRect(cx - radius, 0, cx - radius + 2 * radius * part, getHeight());
                canvas.drawCircle(cx, getHeight() / 2F, radius, filled);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicator || getWidth() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only a release sets the rating, rounded up to a whole star. No change listener is
            // told, while the library reports changes through its OnRatingBarChangeListener.
            setRating((float) Math.ceil(event.getX() / (getWidth() / (float) STARS)));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
