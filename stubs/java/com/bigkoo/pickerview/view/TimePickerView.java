/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): a date picker with one
 * WheelView per shown field (years 1900-2100, months, days, hours, minutes, seconds; each item followed by
 * its label), starting at the current date. Not a dialog (isDialog false): a panel at the bottom of the
 * activity's content over a dimmed background; as a dialog: the same panel in a Dialog. Submit calls
 * OnTimeSelectListener.onTimeSelect with the chosen date (a day past the month's end is cut to its last
 * day) and closes; cancel, or a tap outside when outSideCancelable, only closes.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final WheelView[] wheels = new WheelView[6];
    private View shown;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        Activity activity = (Activity) options.context;
        View panel = panel(activity);
        if (options.dialog) {
            dialog = new Dialog(activity);
            dialog.setContentView(panel);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            dialog.show();
            return;
        }
        FrameLayout dim = new FrameLayout(activity);
        dim.setBackgroundColor(0x60000000);
        dim.setOnClickListener(v -> {
            if (options.outSideCancelable) {
                dismiss();
            }
        });
        dim.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(dim, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shown = dim;
    }

    public boolean isShowing() {
        return shown != null || (dialog != null && dialog.isShowing());
    }

    public void dismiss() {
        if (shown != null) {
            ((ViewGroup) shown.getParent()).removeView(shown);
            shown = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private View panel(Activity activity) {
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(activity);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(activity, options.cancelText, options.cancelColor, options.subCalSize);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = text(activity, options.titleText, options.titleColor, options.subCalSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(activity, options.submitText, options.submitColor, options.subCalSize);
        submit.setOnClickListener(v -> {
            Date date = selectedDate();
            dismiss();
            if (options.listener != null) {
                options.listener.onTimeSelect(date, v);
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);

        LinearLayout row = new LinearLayout(activity);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= options.type.length || !options.type[i]) {
                continue;
            }
            int first = i == 0 ? START_YEAR : i == 1 || i == 2 ? 1 : 0;
            int last = i == 0 ? END_YEAR : i == 1 ? 12 : i == 2 ? 31 : i == 3 ? 23 : 59;
            List<String> items = new ArrayList<>();
            for (int value = first; value <= last; value++) {
                items.add((i == 0 ? String.valueOf(value) : String.format("%02d", value)) + options.labels[i]);
            }
            WheelView wheel = new WheelView(activity);
            wheel.setAdapter(new ArrayWheelAdapter<>(items));
            wheel.setCyclic(options.cyclic);
            int current = now.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheel.setCurrentItem(current - first);
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(row);
        return panel;
    }

    private TextView text(Activity activity, String text, int color, int sizeSp) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int pad = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** The date of the wheels; fields without a wheel keep the current date's value. */
    private Date selectedDate() {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.MILLISECOND, 0);
        int day = date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int first = i == 0 ? START_YEAR : i == 1 || i == 2 ? 1 : 0;
            int value = wheels[i].getCurrentItem() + first;
            if (i == 1) {
                date.set(Calendar.MONTH, value - 1);
            } else if (i == 2) {
                day = value;
            } else {
                date.set(FIELDS[i], value);
            }
        }
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return date.getTime();
    }
}
