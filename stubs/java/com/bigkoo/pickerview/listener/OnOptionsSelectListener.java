/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): called with the chosen
 * positions when the options picker's "确定" is tapped.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
