/*
 * Click listener that starts the flip of three layouts through MainActivity.startFlipAnimation,
 * using the activity and layouts it was constructed with rather than the clicked view.
 */
package com.tellevik.upbc.cashier.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.Telvirex.Driver.MainActivity;

public class SecondLayoutClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;

    public SecondLayoutClickListener(MainActivity activity, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout) {
        this.activity = activity;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    @Override
    public void onClick(View v) {
        // Same call and argument order as FirstLayoutClickListener.onClick, so both listeners
        // produce the same flip for the same layouts.
        MainActivity.startFlipAnimation(this.activity, this.firstLayout, this.secondLayout, this.thirdLayout);
    }
}
