/*
 * Stand-in for kongzue DialogV3 (com.kongzue.dialog, not served): item listener of BottomMenu, given the
 * item text and its index in the menu.
 */
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
