/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): an options picker
 * (see BasePickerView) with up to three linked wheels (ids options1-3): the second shows the list of the
 * first's choice, the third that of the first two. Items show their toString(). Submit passes the chosen
 * positions to OnOptionsSelectListener (0 for a level not given). Not done: unlinked lists, labels, a
 * preselected choice.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private WheelView wheel1;
    private WheelView wheel2;
    private WheelView wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels.removeAllViews();
        wheel1 = addWheel("options1", null);
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheel2 = options2Items == null ? null : addWheel("options2", null);
        wheel3 = options3Items == null ? null : addWheel("options3", null);
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                link();
            }
        });
        if (wheel2 != null) {
            wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    link3();
                }
            });
        }
        link();
    }

    private static int position(WheelView wheel) {
        return wheel == null ? 0 : wheel.getCurrentItem();
    }

    /** The second (and third) wheel show the lists under the first wheel's choice, from their start */
    private void link() {
        if (wheel2 != null) {
            int i = position(wheel1);
            wheel2.setAdapter(new ArrayWheelAdapter<>(i < options2Items.size() ? options2Items.get(i) : new ArrayList<T>()));
            wheel2.setCurrentItem(0);
        }
        link3();
    }

    private void link3() {
        if (wheel3 != null) {
            int i = position(wheel1);
            int j = position(wheel2);
            List<T> items = i < options3Items.size() && j < options3Items.get(i).size() ? options3Items.get(i).get(j) : new ArrayList<T>();
            wheel3.setAdapter(new ArrayWheelAdapter<>(items));
            wheel3.setCurrentItem(0);
        }
    }

    @Override
    protected void returnData() {
        if (options.optionsSelectListener != null && options1Items != null && !options1Items.isEmpty()) {
            // The view argument is always null in this stub, whereas the library's
            // OptionsPickerView passes the submit view that was clicked.
            options.optionsSelectListener.onOptionsSelect(position(wheel1), position(wheel2), position(wheel3), null);
        }
    }
}
