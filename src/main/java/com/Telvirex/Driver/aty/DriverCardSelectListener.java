/*
 * Keeps the activity's licence name and card type in step with the wheel. It reads the entry at
 * the selected position of the same card list the wheel was built from.
 */
package com.Telvirex.Driver.aty;

import com.contrarywind.listener.OnItemSelectedListener;

public class DriverCardSelectListener implements OnItemSelectedListener {
    public final DriverCardBindView bindView;

    public DriverCardSelectListener(DriverCardBindView bindView) {
        this.bindView = bindView;
    }

    @Override
    public void onItemSelected(int i) {
        bindView.activity.driverLicenceType = bindView.cardList.get(i).getName();
        bindView.activity.driverCardType = bindView.cardList.get(i).getType();
    }
}
