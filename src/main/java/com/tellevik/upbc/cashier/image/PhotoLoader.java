/*
 * Passes the photo object straight to Glide, which handles a String URL or a File; unlike
 * LoadingChecker, it does not rewrite URLs through BackendOverride.
 */
package com.tellevik.upbc.cashier.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * How the photo preview (PhotoPreview) loads its photo, a URL or a file: with Glide
 */
public class PhotoLoader {

    public void load(Context context, Object photo, ImageView view) {
        Glide.with(context).load(photo).into(view);
    }
}
