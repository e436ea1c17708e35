/*
 * Click listener that dials the phone number held by one JsonIpcDetails.DataBean: each tap passes
 * the stored activity and bean.getPhone() to CommonUtil.callPhone, and the clicked view is
 * ignored.
 */
package com.tellevik.upbc.cashier.listener;

import android.view.View;

import com.Telvirex.Driver.MainActivity;
import com.Telvirex.Driver.json.JsonIpcDetails;
import com.tellevik.upbc.cashier.util.CommonUtil;

public class BeanClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final JsonIpcDetails.DataBean bean;

    public BeanClickListener(MainActivity activity, JsonIpcDetails.DataBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.callPhone(this.activity, this.bean.getPhone());
    }
}
