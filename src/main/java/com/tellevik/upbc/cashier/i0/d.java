package com.tellevik.upbc.cashier.i0;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * How the photo preview (c) loads its photo, a URL or a file: with Glide
 */
public class d {

    public void load(Context context, Object photo, ImageView view) {
        Glide.with(context).load(photo).into(view);
    }
}
