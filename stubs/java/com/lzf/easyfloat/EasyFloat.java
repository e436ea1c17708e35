/*
 * Stand-in for EasyFloat 1.x (com.lzf.easyfloat, not served): the dismiss calls of the activity floats. This
 * stand-in never shows a floating window, so there is nothing to dismiss.
 */
package com.lzf.easyfloat;

import android.app.Activity;

public class EasyFloat {

    public static void dismiss() {
        dismiss(null, null);
    }

    public static void dismiss(Activity activity) {
        dismiss(activity, null);
    }

    public static void dismiss(Activity activity, String tag) {
        // No floating window exists here.
    }
}
