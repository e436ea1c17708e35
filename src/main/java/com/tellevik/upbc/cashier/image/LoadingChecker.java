/*
 * Wraps Glide loads for files, resource ids and URLs, either plain, with rounded corners or
 * cropped to a circle. Only the URL loads pass through BackendOverride.rewrite; files and
 * resources are local and load as given. isDestroyed gives callers a single check to make before
 * starting a load or a dialog on an activity.
 */
package com.tellevik.upbc.cashier.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tellevik.upbc.cashier.http.BackendOverride;

import java.io.File;

/**
 * Image loading (Glide), and whether a screen is already gone before loading or showing a dialog.
 * Image URLs go where the telvirex.backend setting sends the app's requests.
 */
public class LoadingChecker {

    public static void loadImage(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(BackendOverride.rewrite(url)).into(imageView);
    }

    public static void loadImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadRoundedImage(Context context, String url, ImageView imageView, int radius) {
        // RoundedCorners takes the radius in pixels.
        Glide.with(context).load(BackendOverride.rewrite(url)).transform(new RoundedCorners(radius)).into(imageView);
    }

    /** Avatar: the picture cropped to a circle */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(BackendOverride.rewrite(url)).circleCrop().into(imageView);
    }

    public static void loadCircleImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).circleCrop().into(imageView);
    }

    public static boolean isDestroyed(Activity activity) {
        // A null activity counts as gone, and isFinishing catches a screen that is closing but not
        // yet destroyed; Glide.with throws for a destroyed activity.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
