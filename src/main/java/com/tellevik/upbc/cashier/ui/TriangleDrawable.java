/*
 * Drawable that fills a solid triangle in one color, its direction chosen by the shape code. draw
 * builds a new Path from the current bounds and fills it with an anti-aliased Paint on every call,
 * so changes to shape, color or bounds show on the next draw. Alpha and color filter calls have no
 * effect.
 */
package com.tellevik.upbc.cashier.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * @description: 三角形画布
 **/
public class TriangleDrawable extends Drawable {

    // 三角形标识
    // 方向
    public int shape;

    /**
     * As an ARGB int, -1 is opaque white; the constructor always replaces it.
     */
    public int color = -1;

    public TriangleDrawable(int shape, int color) {
        this.shape = shape;
        this.color = color;
    }

    public final Path createPath() {
        Rect rect = getBounds();
        // 先构造Path对象
        Path path = new Path();
        // 12 points up (apex at top-center, base along the bottom), 13 points down, 14 points left
        // (apex at left-middle), and any other value points right. Points are measured from 0 and
        // from rect.right/bottom, not rect.left/top, so they line up with the bounds only when the
        // bounds start at the origin. rect.right / 2 is integer division: for bounds 0,0,21,10,
        // shape 12 gives (10,0), (0,10) and (21,10).
        if (shape == 12) {
            // 起点
            path.moveTo(rect.right / 2, 0);
            // 第二个点
            path.lineTo(0, rect.bottom);
            // 第三个点
            path.lineTo(rect.right, rect.bottom);
            // 绘制第三条边
            path.close();
        } else if (shape == 13) {
            // 起点
            path.moveTo(rect.right / 2, rect.bottom);
            // 第二个点
            path.lineTo(0, 0);
            // 第三个点
            path.lineTo(rect.right, 0);
            // 绘制第三条边
            path.close();
        } else if (shape == 14) {
            // 起点
            path.moveTo(0, rect.bottom / 2);
            // 第二个点
            path.lineTo(rect.right, 0);
            // 第三个点
            path.lineTo(rect.right, rect.bottom);
            // 绘制第三条边
            path.close();
        } else {
            // 起点
            path.moveTo(rect.right, rect.bottom / 2);
            // 第二个点
            path.lineTo(0, 0);
            // 第三个点
            path.lineTo(0, rect.bottom);
            // 绘制第三条边
            path.close();
        }
        return path;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // A new Paint is built for each draw, so the current color field is read every time.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(this.color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(this.createPath(), paint);
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // TRANSPARENT is reported whatever the fill color is.
        return PixelFormat.TRANSPARENT;
    }

}
