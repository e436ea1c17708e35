/*
 * Lets a dialog report confirm or cancel, passing back the caller's id.
 */
package com.tellevik.upbc.cashier.callback;

/**
 * Button callback for confirmation dialogs; id identifies which dialog
 */
public interface DialogCallback {
    void onDialogResult(int id);

    void onDialogCancel(int id);
}
