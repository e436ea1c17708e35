/*
 * Stand-in for kongzue DialogV3 (com.kongzue.dialog, not served): a message dialog with title, message and up
 * to three buttons (ok, cancel, other), shown as an android.app.AlertDialog. A button calls its listener;
 * no listener or a listener returning false closes the dialog, true keeps it open. Listeners and
 * cancelable set after show() take effect. Not done: the library's styles and animations.
 */
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class MessageDialog extends BaseDialog {

    protected CharSequence title;
    protected CharSequence message;
    protected CharSequence okButton = "确定";
    protected CharSequence cancelButton;
    protected CharSequence otherButton;

    private OnDialogButtonClickListener onOkButtonClickListener;
    private OnDialogButtonClickListener onCancelButtonClickListener;
    private OnDialogButtonClickListener onOtherButtonClickListener;

    protected MessageDialog() {
    }

    public static MessageDialog build(AppCompatActivity context) {
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.context = context;
        return messageDialog;
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message,
                                     CharSequence okButton) {
        return show(context, title, message, okButton, null, null);
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message,
                                     CharSequence okButton, CharSequence cancelButton) {
        return show(context, title, message, okButton, cancelButton, null);
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message,
                                     CharSequence okButton, CharSequence cancelButton, CharSequence otherButton) {
        MessageDialog messageDialog = build(context);
        messageDialog.title = title;
        messageDialog.message = message;
        if (okButton != null) {
            messageDialog.okButton = okButton;
        }
        messageDialog.cancelButton = cancelButton;
        messageDialog.otherButton = otherButton;
        messageDialog.show();
        return messageDialog;
    }

    public MessageDialog setTitle(CharSequence title) {
        this.title = title;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.setTitle(MessageDialog.this.title);
                }
            }
        });
        return this;
    }

    public MessageDialog setMessage(CharSequence message) {
        this.message = message;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (dialog instanceof AlertDialog) {
                    ((AlertDialog) dialog).setMessage(MessageDialog.this.message);
                }
            }
        });
        return this;
    }

    /**
     * Only stores the text, which is read when showOnMain builds the buttons, so a dialog that is
     * already shown keeps its old ok label; the library's setter also refreshes a dialog that is
     * already shown.
     */
    public MessageDialog setOkButton(CharSequence okButton) {
        this.okButton = okButton;
        return this;
    }

    /**
     * Likewise only stored: once shown, the cancel label does not change, and a cancel button
     * cannot be added or removed, unlike the library, which refreshes the shown dialog.
     */
    public MessageDialog setCancelButton(CharSequence cancelButton) {
        this.cancelButton = cancelButton;
        return this;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener onOkButtonClickListener) {
        this.onOkButtonClickListener = onOkButtonClickListener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener onCancelButtonClickListener) {
        this.onCancelButtonClickListener = onCancelButtonClickListener;
        return this;
    }

    public MessageDialog setOnOtherButtonClickListener(OnDialogButtonClickListener onOtherButtonClickListener) {
        this.onOtherButtonClickListener = onOtherButtonClickListener;
        return this;
    }

    public MessageDialog setCancelable(boolean enable) {
        applyCancelable(enable);
        return this;
    }

    @Override
    protected void showOnMain(final AppCompatActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton, null);
        if (cancelButton != null) {
            builder.setNegativeButton(cancelButton, null);
        }
        if (otherButton != null) {
            builder.setNeutralButton(otherButton, null);
        }
        View content = createContentView(activity);
        if (content != null) {
            builder.setView(content);
        }
        AlertDialog alertDialog = builder.create();
        boolean enable = cancelable == null || cancelable;
        alertDialog.setCancelable(enable);
        alertDialog.setCanceledOnTouchOutside(enable);
        dialog = alertDialog;
        alertDialog.show();
        bindButton(alertDialog, AlertDialog.BUTTON_POSITIVE);
        bindButton(alertDialog, AlertDialog.BUTTON_NEGATIVE);
        bindButton(alertDialog, AlertDialog.BUTTON_NEUTRAL);
        onShown();
    }

    /** Extra view placed under the message (InputDialog's input box); none here. */
    protected View createContentView(Context context) {
        return null;
    }

    /** Called on the main thread right after the dialog is shown. */
    protected void onShown() {
    }

    /**
     * Calls the listener of a button; returns true to keep the dialog open.
     * which: AlertDialog.BUTTON_POSITIVE (ok), BUTTON_NEGATIVE (cancel), BUTTON_NEUTRAL (other).
     */
    protected boolean onButtonClick(int which, View v) {
        OnDialogButtonClickListener listener;
        if (which == AlertDialog.BUTTON_POSITIVE) {
            listener = onOkButtonClickListener;
        } else if (which == AlertDialog.BUTTON_NEGATIVE) {
            listener = onCancelButtonClickListener;
        } else {
            listener = onOtherButtonClickListener;
        }
        return listener != null && listener.onClick(this, v);
    }

    private void bindButton(AlertDialog alertDialog, final int which) {
        Button button = alertDialog.getButton(which);
        if (button == null) {
            return;
        }
        useTextInfo(button, DialogSettings.buttonTextInfo);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!onButtonClick(which, v)) {
                    doDismiss();
                }
            }
        });
    }
}
