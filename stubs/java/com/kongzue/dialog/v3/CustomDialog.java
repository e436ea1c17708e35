/*
 * Stand-in for kongzue DialogV3 (com.kongzue.dialog, not served): a dialog around the caller's own layout.
 * build(...) inflates the layout; show() puts it in an android.app.Dialog (no title, transparent window, or
 * the given style id), calls OnBindView.onBind(dialog, view) and shows it. ALIGN moves the window to the
 * top/bottom; custom layout params (MATCH_PARENT width) and setFullScreen widen it. Align and layout params
 * set after show() are applied to the shown window. Not done: the library's enter/exit animations.
 */
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private OnBindView onBindView;
    private View customView;
    private RelativeLayout.LayoutParams customLayoutParams;
    private int customDialogStyleId;
    private boolean fullScreen;
    private ALIGN align = ALIGN.DEFAULT;

    private CustomDialog() {
    }

    public static CustomDialog build(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog();
        customDialog.context = context;
        customDialog.onBindView = onBindView;
        customDialog.customView = LayoutInflater.from(context).inflate(layoutResId, null);
        return customDialog;
    }

    public static CustomDialog show(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        CustomDialog customDialog = build(context, layoutResId, onBindView);
        customDialog.show();
        return customDialog;
    }

    public CustomDialog setAlign(ALIGN align) {
        this.align = align == null ? ALIGN.DEFAULT : align;
        refreshWindow();
        return this;
    }

    public CustomDialog setCancelable(boolean enable) {
        applyCancelable(enable);
        return this;
    }

    public CustomDialog setCustomLayoutParams(RelativeLayout.LayoutParams customLayoutParams) {
        this.customLayoutParams = customLayoutParams;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && CustomDialog.this.customLayoutParams != null) {
                    customView.setLayoutParams(CustomDialog.this.customLayoutParams);
                }
            }
        });
        refreshWindow();
        return this;
    }

    /** Takes effect only before show(), as in the library. */
    public CustomDialog setCustomDialogStyleId(int customDialogStyleId) {
        this.customDialogStyleId = customDialogStyleId;
        return this;
    }

    public CustomDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        refreshWindow();
        return this;
    }

    @Override
    protected void showOnMain(final AppCompatActivity activity) {
        Dialog customDialog = customDialogStyleId != 0 ? new Dialog(activity, customDialogStyleId) : new Dialog(activity);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RelativeLayout box = new RelativeLayout(activity);
        if (customView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        if (customLayoutParams != null) {
            box.addView(customView, customLayoutParams);
        } else {
            box.addView(customView);
        }
        customDialog.setContentView(box);
        Window window = customDialog.getWindow();
        if (window != null && customDialogStyleId == 0) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        boolean enable = cancelable == null || cancelable;
        customDialog.setCancelable(enable);
        customDialog.setCanceledOnTouchOutside(enable);
        dialog = customDialog;
        if (onBindView != null) {
            onBindView.onBind(CustomDialog.this, customView);
        }
        if (!dismissedFlag) {
            customDialog.show();
            refreshWindow();
        }
    }

    private void refreshWindow() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Window window = dialog == null ? null : dialog.getWindow();
                if (window == null) {
                    return;
                }
                switch (align) {
                    case TOP:
                        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                        break;
                    case BOTTOM:
                        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                        break;
                    default:
                        window.setGravity(Gravity.CENTER);
                        break;
                }
                boolean wide = fullScreen || (customLayoutParams != null
                        && customLayoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT);
                window.setLayout(wide ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT,
                        fullScreen ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT);
            }
        });
    }
}
