/*
 * Stand-in for kongzue DialogV3 (com.kongzue.dialog, not served): button listener of InputDialog, given the
 * text typed into the input box. Return true to keep the dialog open, false to let it close.
 */
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnInputDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v, String inputStr);
}
