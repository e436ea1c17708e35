/*
 * Click listener that starts the flip of three layouts through MainActivity.startFlipAnimation.
 * The activity and layouts are fixed at construction, so every click flips the same views in the
 * same argument order.
 */
package com.tellevik.upbc.cashier.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.Telvirex.Driver.MainActivity;

public class FirstLayoutClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;

    public FirstLayoutClickListener(MainActivity activity, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout) {
        this.activity = activity;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    @Override
    public void onClick(View v) {
        // The clicked view v is not used; only the layouts captured in the constructor decide what
        // flips.
        MainActivity.startFlipAnimation(this.activity, this.firstLayout, this.secondLayout, this.thirdLayout);
    }
}
