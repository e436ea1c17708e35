/*
 * Finds the page on top of the stack that AccountUtils keeps and shows a kongzue MessageDialog on
 * it. The OK listener opens appUrl with an ACTION_VIEW intent. The force flag decides two things:
 * whether the second button exists (its text is null when forced) and whether the dialog can be
 * cancelled.
 */
package com.tellevik.upbc.cashier.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.v3.MessageDialog;
import com.tellevik.upbc.cashier.util.AccountUtils;

import java.util.Stack;

/**
 * The app-update dialog, shown over the page on top: the new version's remarks and a button that opens the
 * new package's download address (the browser downloads it and hands it to the system installer). A forced
 * update can't be put off: the dialog has no cancel button and stays up.
 */
public class LoadingChecker {

    public static void showUpdateDialog(final String appUrl, String remarks, final boolean force) {
        Stack<Activity> pages = AccountUtils.getActivityStack();
        // Nothing is shown when no page is registered or when the top page is not an
        // AppCompatActivity, because the dialog needs one to show on.
        if (pages == null || pages.isEmpty() || !(pages.lastElement() instanceof AppCompatActivity)) {
            return;
        }
        final AppCompatActivity activity = (AppCompatActivity) pages.lastElement();
        MessageDialog.show(activity, "发现新版本", remarks, "立即更新", force ? null : "以后再说")
                .setOnOkButtonClickListener((dialog, v) -> {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
                    // Returning true for a forced update keeps the dialog up after the click;
                    // otherwise it closes.
                    return force;
                })
                .setCancelable(!force);
    }
}
