/*
 * Stand-in for kongzue DialogV3 (com.kongzue.dialog, not served): global dialog settings. The dialogs here
 * apply buttonTextInfo to their buttons and autoShowInputKeyboard to InputDialog; `style` and titleTextInfo
 * are kept but do not change the plain android dialogs used here.
 */
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE {
        STYLE_MATERIAL, STYLE_KONGZUE, STYLE_IOS, STYLE_MIUI
    }

    public static STYLE style = STYLE.STYLE_MATERIAL;
    public static TextInfo titleTextInfo;
    public static TextInfo buttonTextInfo;
    public static boolean autoShowInputKeyboard = true;
}
