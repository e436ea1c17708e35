/*
 * Stand-in for kongzue DialogV3 (com.kongzue.dialog, not served): WaitDialog.show(activity, message) shows the
 * wait box of TipDialog (spinner + message); TipDialog.dismiss() / WaitDialog.dismiss() close it.
 */
package com.kongzue.dialog.v3;

import androidx.appcompat.app.AppCompatActivity;

public class WaitDialog extends TipDialog {

    private WaitDialog() {
    }

    public static TipDialog show(AppCompatActivity context, String message) {
        return TipDialog.showWait(context, message);
    }
}
