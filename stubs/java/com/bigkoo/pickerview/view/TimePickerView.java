/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): a date/time picker
 * (see BasePickerView) with a wheel for each field the builder's type turns on (ids year, month, day,
 * hour, min, second). Years run 1900-2100; it opens on the current time; the day wheel follows the
 * chosen year and month. Submit passes the chosen time to OnTimeSelectListener. Not done: date ranges,
 * a set start date, the lunar calendar.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    /** Year, month, day, hour, minute, second wheels; null where the type leaves a field out */
    private final WheelView[] fields = new WheelView[6];
    private final List<Integer> days = new ArrayList<>();

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar now = Calendar.getInstance();
        String[] ids = {"year", "month", "day", "hour", "min", "second"};
        String[] labels = {options.label_year, options.label_month, options.label_day,
                options.label_hours, options.label_minutes, options.label_seconds};
        int[] from = {START_YEAR, 1, 1, 0, 0, 0};
        int[] to = {END_YEAR, 12, 31, 23, 59, 59};
        int[] current = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            List<Integer> values = i == 2 ? days : new ArrayList<Integer>();
            for (int v = from[i]; v <= to[i]; v++) {
                values.add(v);
            }
            fields[i] = addWheel(ids[i], labels[i]);
            fields[i].setAdapter(new ArrayWheelAdapter<>(values));
            fields[i].setCurrentItem(current[i] - from[i]);
        }
        OnItemSelectedListener monthChanged = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fitDays();
            }
        };
        if (fields[0] != null) {
            fields[0].setOnItemSelectedListener(monthChanged);
        }
        if (fields[1] != null) {
            fields[1].setOnItemSelectedListener(monthChanged);
        }
        fitDays();
    }

    /** The chosen value of field i, or the current time's when it has no wheel */
    private int value(int i) {
        Calendar now = Calendar.getInstance();
        int[] fallback = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        if (fields[i] == null) {
            return fallback[i];
        }
        return (Integer) fields[i].getAdapter().getItem(fields[i].getCurrentItem());
    }

    /** Days 1 to the last of the chosen month; a chosen day past it moves to the last */
    private void fitDays() {
        if (fields[2] == null) {
            return;
        }
        int day = value(2);
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(value(0), value(1) - 1, 1);
        int last = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        days.clear();
        for (int d = 1; d <= last; d++) {
            days.add(d);
        }
        fields[2].setCurrentItem(Math.min(day, last) - 1);
    }

    @Override
    protected void returnData() {
        if (options.timeSelectListener == null) {
            return;
        }
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(value(0), value(1) - 1, 1, value(3), value(4), value(5));
        // without a day wheel the current day is kept, cut to the chosen month's last day
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(value(2), chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // The view argument is always null in this stub, whereas the library's TimePickerView
        // passes the submit view that was clicked.
        options.timeSelectListener.onTimeSelect(chosen.getTime(), null);
    }
}
