/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): the picker frame, a
 * real android.app.Dialog at the bottom of the screen (tests find it with ShadowDialog.getLatestDialog()):
 * a bar with cancel, title and submit, and below it the wheels (com.contrarywind WheelView) of the
 * subclass. Views carry the library's ids btnCancel, tvTitle, btnSubmit (looked up by name in the app's
 * resources). Submit tells the subclass's listener and closes; cancel closes. Told isDialog(false), the
 * frame sits instead at the bottom of the activity's content over a dimmed cover (a tap on it closes the
 * picker when cancelable). Not done: animations and custom layouts.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {

    protected final PickerOptions options;
    protected final Context context;
    /** The wheels' row; subclasses add their wheels (and labels) to it */
    protected final LinearLayout wheels;
    private final LinearLayout root;
    private Dialog dialog;
    /** The dimmed cover holding root in the activity's content, while shown there */
    private FrameLayout cover;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(options.bgColorTitle);
        int padding = dp(14);
        TextView cancel = barText("btnCancel", options.textContentCancel, options.textColorCancel, options.textSizeSubmitCancel);
        TextView title = barText("tvTitle", options.textContentTitle, options.textColorTitle, options.textSizeTitle);
        TextView submit = barText("btnSubmit", options.textContentConfirm, options.textColorConfirm, options.textSizeSubmitCancel);
        cancel.setPadding(padding, padding, padding, padding);
        submit.setPadding(padding, padding, padding, padding);
        title.setGravity(Gravity.CENTER);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.setBackgroundColor(options.bgColorWheel);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Tells the listener what the wheels show */
    protected abstract void returnData();

    protected final int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
    }

    /** A view's id from the app's merged resources (the library's layout ids), or a new one */
    protected final int idNamed(String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    /** A wheel with the builder's text size, divider colour and cyclic setting, added to the row */
    protected final WheelView addWheel(String idName, String label) {
        WheelView wheel = new WheelView(context);
        wheel.setId(idNamed(idName));
        wheel.setTextSize(options.textSizeContent);
        wheel.setDividerColor(options.dividerColor);
        wheel.setCyclic(options.cyclic);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null && !label.isEmpty()) {
            TextView labelView = new TextView(context);
            labelView.setText(label);
            labelView.setTextColor(0xFF2A2A2A);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, options.textSizeContent);
            wheels.addView(labelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return wheel;
    }

    private TextView barText(String idName, String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setId(idNamed(idName));
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    public void show() {
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        if (!options.isDialog && context instanceof Activity) {
            if (cover == null) {
                cover = new FrameLayout(context);
                cover.setBackgroundColor(0x60000000);
                cover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (options.cancelable) {
                            dismiss();
                        }
                    }
                });
                root.setClickable(true);
                cover.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            if (cover.getParent() == null) {
                ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
                content.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.setCancelable(options.cancelable);
            dialog.setCanceledOnTouchOutside(options.cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public boolean isShowing() {
        return (cover != null && cover.getParent() != null) || (dialog != null && dialog.isShowing());
    }

    public void dismiss() {
        if (cover != null && cover.getParent() != null) {
            ((ViewGroup) cover.getParent()).removeView(cover);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
