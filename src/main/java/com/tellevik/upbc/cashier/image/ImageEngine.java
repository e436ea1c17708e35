/*
 * Supplies the album picker with Glide loads for full previews, folder covers and grid thumbnails.
 * One engine is created lazily under a class lock, and both create and getInstance return it. The
 * preview overload decodes to a Bitmap first so it can measure it. It then shows the bitmap either
 * in a zoomable long-image view or in the plain view, and reports the start and end of loading
 * through the optional callback.
 */
package com.tellevik.upbc.cashier.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Image loading engine for the album picker (PictureSelector), backed by Glide
 */
public class ImageEngine implements com.luck.picture.lib.engine.ImageEngine {
    private static ImageEngine instance;

    private ImageEngine() {
    }

    /** Returns the singleton engine instance */
    public static ImageEngine create() {
        // Checked again inside the lock so that two threads that both saw null build only one
        // engine.
        if (instance == null) {
            synchronized (ImageEngine.class) {
                if (instance == null) {
                    instance = new ImageEngine();
                }
            }
        }
        return instance;
    }

    /** The same singleton as {@link #create()} */
    public static ImageEngine getInstance() {
        return create();
    }

    /** Loads a full-size preview image */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Glide sizes the load to the view and ties the request to the context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    /** Loads a full-size preview image: long images go to longImageView, others to imageView */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap is needed because the choice between the two views depends on the decoded width
        // and height.
        Glide.with(context).asBitmap().load(url).into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
            @Override
            public void onResourceLoading(@Nullable Drawable placeholder) {
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Without a longImageView every image counts as normal, so the longImageView calls
                // below only run when it exists.
                boolean longImage = longImageView != null
                        && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                if (longImageView != null) {
                    longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
                }
                // The two views are toggled opposite each other, so they never show at once.
                imageView.setVisibility(longImage ? View.GONE : View.VISIBLE);
                if (longImage) {
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    // Passing a state at point (0,0) makes a long image open from its top rather
                    // than from its centre.
                    longImageView.setImage(ImageSource.bitmap(resource),
                            new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }

            // Left empty, so the views keep their last bitmap when Glide clears the request.
            @Override
            public void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** Album folder cover */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // sizeMultiplier halves the 180x180 target, so a cover is decoded at about 90x90 and then
        // center-cropped into the view.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().sizeMultiplier(0.5f).into(imageView);
    }

    /** Album grid thumbnail */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // A 400x800 photo is scaled to 200x400, and the middle 200x200 is kept.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
