/*
 * Stand-in for kongzue DialogV3 (com.kongzue.dialog, not served): text style (size in dp, colour, bold) that
 * the dialogs apply to their buttons. Gravity and other members of the library are left out.
 */
package com.kongzue.dialog.util;

public class TextInfo {
    private int fontSize = -1;      // -1: keep the view's size
    private int fontColor = 1;      // 1: keep the view's colour (as in the library)
    private boolean bold = false;

    public int getFontSize() {
        return fontSize;
    }

    public TextInfo setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public int getFontColor() {
        return fontColor;
    }

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public boolean isBold() {
        return bold;
    }

    public TextInfo setBold(boolean bold) {
        this.bold = bold;
        return this;
    }
}
