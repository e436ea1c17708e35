/*
 * Stand-in for kongzue DialogV3 (com.kongzue.dialog, not served): a menu at the bottom of the screen, shown as
 * an android.app.AlertDialog list (setItems) with a "取消" button. Tapping an item calls
 * OnMenuItemClickListener.onClick(text, index) and closes the menu (tests: ShadowAlertDialog.clickOnItem).
 * Not done: the library's iOS/MIUI look, title and custom views.
 */
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BottomMenu extends BaseDialog {

    private List<CharSequence> menuTextList = new ArrayList<>();
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * Always 取消 in this stub, since nothing here sets it, whereas the library's BottomMenu lets
     * callers change this text with setCancelButtonText.
     */
    private CharSequence cancelButtonText = "取消";

    private BottomMenu() {
    }

    public static BottomMenu show(AppCompatActivity context, String[] menuTexts,
                                  OnMenuItemClickListener onMenuItemClickListener) {
        return show(context, new ArrayList<CharSequence>(Arrays.asList(menuTexts)), onMenuItemClickListener);
    }

    public static BottomMenu show(AppCompatActivity context, List<CharSequence> menuTextList,
                                  OnMenuItemClickListener onMenuItemClickListener) {
        BottomMenu bottomMenu = new BottomMenu();
        bottomMenu.context = context;
        if (menuTextList != null) {
            bottomMenu.menuTextList = new ArrayList<>(menuTextList);
        }
        bottomMenu.onMenuItemClickListener = onMenuItemClickListener;
        bottomMenu.show();
        return bottomMenu;
    }

    @Override
    protected void showOnMain(final AppCompatActivity activity) {
        final CharSequence[] items = menuTextList.toArray(new CharSequence[0]);
        AlertDialog menu = new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onMenuItemClickListener != null) {
                            CharSequence text = items[which];
                            onMenuItemClickListener.onClick(text == null ? null : text.toString(), which);
                        }
                    }
                })
                .setNegativeButton(cancelButtonText, null)
                .create();
        boolean enable = cancelable == null || cancelable;
        menu.setCancelable(enable);
        menu.setCanceledOnTouchOutside(enable);
        dialog = menu;
        menu.show();
        useTextInfo(menu.getButton(AlertDialog.BUTTON_NEGATIVE), DialogSettings.buttonTextInfo);
        Window window = menu.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
