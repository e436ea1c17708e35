/*
 * Stand-in for kongzue DialogV3 (com.kongzue.dialog, not served): button listener of MessageDialog.
 * Return true to keep the dialog open, false to let it close.
 */
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}
