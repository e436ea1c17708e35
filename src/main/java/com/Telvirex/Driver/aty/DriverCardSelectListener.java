package com.Telvirex.Driver.aty;

import com.tellevik.upbc.cashier.listener.WheelItemSelectedListener;

public class DriverCardSelectListener implements WheelItemSelectedListener {
    public final DriverCardBindView bindView;

    public DriverCardSelectListener(DriverCardBindView bindView) {
        this.bindView = bindView;
    }

    @Override
    public void onItemSelected(int i) {
        // The wheel index matches cardList because the wheel names were built from it in the same
        // order.
        bindView.activity.driverLicenceType = bindView.cardList.get(i).getName();
        bindView.activity.driverCardType = bindView.cardList.get(i).getType();
    }
}
