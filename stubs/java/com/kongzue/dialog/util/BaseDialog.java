/*
 * Stand-in for kongzue DialogV3 (com.kongzue.dialog, not served): base class of the v3 dialogs.
 * Every dialog here is a real android.app.Dialog shown on its AppCompatActivity (so tests find it with
 * ShadowDialog.getLatestDialog() / ShadowAlertDialog.getLatestAlertDialog()). A dialog asked for from another
 * thread is shown on the main thread. Not done: the library's DialogFragment host, iOS/MIUI styles, blur,
 * animations and the queue that shows one dialog after another.
 */
package com.kongzue.dialog.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseDialog {

    public enum ALIGN {
        DEFAULT,
        TOP,
        BOTTOM
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected AppCompatActivity context;
    /** The android dialog, once shown. */
    protected Dialog dialog;
    /** null: the dialog type's default. */
    protected Boolean cancelable;
    protected boolean dismissedFlag;

    /** Shows the dialog on the main thread, once, unless it was dismissed or the activity is gone. */
    public void show() {
        final AppCompatActivity activity = context;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (dismissedFlag || dialog != null || !isAlive(activity)) {
                    return;
                }
                showOnMain(activity);
            }
        });
    }

    /** Builds and shows the android dialog; runs on the main thread. */
    protected abstract void showOnMain(AppCompatActivity activity);

    public void doDismiss() {
        dismissedFlag = true;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /** Runs at once on the main thread, else posts to it. */
    protected static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    protected static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    protected void applyCancelable(boolean enable) {
        cancelable = enable;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.setCancelable(cancelable);
                    dialog.setCanceledOnTouchOutside(cancelable);
                }
            }
        });
    }

    protected static void useTextInfo(TextView textView, TextInfo textInfo) {
        if (textView == null || textInfo == null) {
            return;
        }
        if (textInfo.getFontSize() > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textInfo.getFontSize());
        }
        if (textInfo.getFontColor() != 1) {
            textView.setTextColor(textInfo.getFontColor());
        }
        textView.setTypeface(Typeface.create(Typeface.SANS_SERIF, textInfo.isBold() ? Typeface.BOLD : Typeface.NORMAL));
    }
}
