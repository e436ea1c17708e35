/*
 * Glide calls transform on each loaded bitmap: it centre-crops to the requested size, then rounds
 * the four corners of the cropped result, using bitmaps from the pool. updateDiskCacheKey, equals
 * and hashCode all depend on the four radii. Glide therefore treats two instances with equal radii
 * as the same transformation and caches their output under one key.
 */
package com.tellevik.upbc.cashier.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image and rounds its corners, each with its own radius in pixels
 * (top left, top right, bottom right, bottom left).
 */
public class RoundCorner extends BitmapTransformation {
    /**
     * A fixed identifier fed into the cache key, so the key differs from other transformations
     * with the same radii.
     */
    private static final String ID = "com.tellevik.upbc.cashier.util.RoundCorner";

    private final float topLeft;
    private final float topRight;
    private final float bottomRight;
    private final float bottomLeft;

    public RoundCorner(Context context, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Rounding works on the cropped bitmap, so the radii apply to the output size, not to the
        // source image.
        return TransformationUtils.roundedCorners(pool, cropped, topLeft, topRight, bottomRight, bottomLeft);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Four floats of 4 bytes each fill the 16-byte buffer exactly, in the same corner order as
        // the constructor.
        messageDigest.update(ByteBuffer.allocate(16).putFloat(topLeft).putFloat(topRight)
                .putFloat(bottomRight).putFloat(bottomLeft).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundCorner)) {
            return false;
        }
        RoundCorner other = (RoundCorner) o;
        return topLeft == other.topLeft && topRight == other.topRight
                && bottomRight == other.bottomRight && bottomLeft == other.bottomLeft;
    }

    @Override
    public int hashCode() {
        // Weights 1, 3, 5 and 7 usually make swapped radii hash differently: (4,0,0,0) sums to 4
        // but (0,4,0,0) sums to 12. equals still decides actual equality.
        return ID.hashCode() + Float.floatToIntBits(topLeft + 3 * topRight + 5 * bottomRight + 7 * bottomLeft);
    }
}
