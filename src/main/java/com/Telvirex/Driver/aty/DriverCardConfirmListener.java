/*
 * On confirm, shows the licence-type name last stored on the activity (by the default or by wheel
 * movement) in the licence text field and closes the type dialog.
 */
package com.Telvirex.Driver.aty;

import android.view.View;

import com.kongzue.dialog.v3.CustomDialog;

public class DriverCardConfirmListener implements View.OnClickListener {
    public final DriverCardBindView bindView;
    public final CustomDialog dialog;

    public DriverCardConfirmListener(DriverCardBindView bindView, CustomDialog dialog) {
        this.bindView = bindView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        bindView.activity.driver_licence_tv.setText(bindView.activity.driverLicenceType);
        dialog.doDismiss();
    }
}
