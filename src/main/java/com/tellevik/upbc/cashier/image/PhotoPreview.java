/*
 * Keeps only the most recent photo, and on every show builds a new full-screen dialog around a
 * black ImageView, leaving the loading to the PhotoLoader.
 */
package com.tellevik.upbc.cashier.image;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.ImageView;

import java.io.File;

/**
 * Full-screen preview of one photo (an errand order's product photos): setPhoto takes a photo by its URL
 * or by its file, show shows the last one taken on a black screen; a tap on it closes the preview. The int each
 * takes is the photo's number as the caller counts it; one photo shows at a time, so it does not change
 * the preview.
 */
public class PhotoPreview {
    private final Activity activity;
    private final PhotoLoader loader;
    private Object photo;

    public PhotoPreview(Activity activity, PhotoLoader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public void setPhoto(String url, int number) {
        photo = url;
    }

    public void setPhoto(File file, int number) {
        photo = file;
    }

    public void show() {
        // Without a photo, or once the activity is finishing or destroyed, nothing is shown, since
        // showing a dialog on a gone activity would fail.
        if (photo == null || LoadingChecker.isDestroyed(activity)) {
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView view = new ImageView(activity);
        view.setBackgroundColor(Color.BLACK);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The lambda captures this dialog, so a tap dismisses this preview only; calling show
        // twice opens two stacked dialogs.
        view.setOnClickListener(v -> dialog.dismiss());
        loader.load(activity, photo, view);
        dialog.setContentView(view);
        dialog.show();
    }
}
