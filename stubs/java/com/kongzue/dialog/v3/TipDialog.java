/*
 * Stand-in for kongzue DialogV3 (com.kongzue.dialog, not served): the tip/wait box. Only the wait form is
 * here (WaitDialog.show): an android.app.Dialog with a spinner and the message. One wait/tip box is shown
 * at a time; the static dismiss() closes it. Not cancelable unless setCancelable(true), as in the library.
 * Not done: the success/warning/error tip kinds and their auto-close.
 */
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class TipDialog extends BaseDialog {

    /** The wait/tip box now shown (or about to be shown), closed by dismiss(). */
    private static TipDialog showing;

    private CharSequence message;
    private TextView txtInfo;

    protected TipDialog() {
    }

    public static TipDialog showWait(AppCompatActivity context, String message) {
        synchronized (TipDialog.class) {
            TipDialog current = showing;
            if (current != null && current.context == context && !current.dismissedFlag) {
                current.setMessage(message);
                return current;
            }
            if (current != null) {
                current.doDismiss();
            }
            TipDialog tipDialog = new TipDialog();
            tipDialog.context = context;
            tipDialog.message = message;
            showing = tipDialog;
            tipDialog.show();
            return tipDialog;
        }
    }

    public static void dismiss() {
        synchronized (TipDialog.class) {
            if (showing != null) {
                showing.doDismiss();
                showing = null;
            }
        }
    }

    public TipDialog setMessage(CharSequence message) {
        this.message = message;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (txtInfo != null) {
                    txtInfo.setText(TipDialog.this.message);
                }
            }
        });
        return this;
    }

    public TipDialog setCancelable(boolean enable) {
        applyCancelable(enable);
        return this;
    }

    @Override
    protected void showOnMain(final AppCompatActivity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = Math.round(20 * density);

        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth(Math.round(120 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(10 * density);
        box.setBackground(background);

        ProgressBar progress = new ProgressBar(activity);
        progress.setIndeterminate(true);
        box.addView(progress, new LinearLayout.LayoutParams(Math.round(40 * density), Math.round(40 * density)));

        txtInfo = new TextView(activity);
        txtInfo.setTextColor(Color.WHITE);
        txtInfo.setGravity(Gravity.CENTER);
        txtInfo.setText(message);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = Math.round(12 * density);
        box.addView(txtInfo, textParams);

        Dialog waitDialog = new Dialog(activity);
        waitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        waitDialog.setContentView(box);
        Window window = waitDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        boolean enable = cancelable != null && cancelable;
        waitDialog.setCancelable(enable);
        waitDialog.setCanceledOnTouchOutside(enable);
        waitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                dismissedFlag = true;
                synchronized (TipDialog.class) {
                    if (showing == TipDialog.this) {
                        showing = null;
                    }
                }
            }
        });
        dialog = waitDialog;
        waitDialog.show();
    }
}
