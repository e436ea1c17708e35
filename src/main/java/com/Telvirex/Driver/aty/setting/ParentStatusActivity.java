/*
 * Shows nine independent status checkboxes and keeps each one in its own preference key,
 * sp_parent_one through sp_parent_nine, in field order. Checking a box stores 1 under its key, and
 * unchecking removes the key. initView attaches one shared listener to every box and then restores
 * the boxes from the stored values. No box limits any other, so any mix of the nine can be saved.
 */
package com.Telvirex.Driver.aty.setting;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellevik.upbc.cashier.util.PrefsUtil;

@Route(path = "/parent/ParentOrderAty")
public class ParentStatusActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Each box pairs with one key: noListenOrder with sp_parent_one and so on down to waitPay with
     * sp_parent_nine; onCheckedChanged and restoreOrderStates both use this same pairing.
     */
    @BindView(R.id.no_listen_order)
    public CheckBox noListenOrder;
    @BindView(R.id.listening_order)
    public CheckBox listeningOrder;
    @BindView(R.id.rob_order)
    public CheckBox robOrder;
    @BindView(R.id.join_order)
    public CheckBox joinOrder;
    @BindView(R.id.go_on_way)
    public CheckBox goOnWay;
    @BindView(R.id.wait_order)
    public CheckBox waitOrder;
    @BindView(R.id.servicing)
    public CheckBox servicing;
    @BindView(R.id.service_wait)
    public CheckBox serviceWait;
    @BindView(R.id.wait_pay)
    public CheckBox waitPay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_parent_status;
    }

    @Override
    public void initView() {
        titleView.setText("伙伴状态");
        // One listener serves all nine boxes and tells them apart by view id in onCheckedChanged.
        noListenOrder.setOnCheckedChangeListener(this);
        listeningOrder.setOnCheckedChangeListener(this);
        robOrder.setOnCheckedChangeListener(this);
        joinOrder.setOnCheckedChangeListener(this);
        goOnWay.setOnCheckedChangeListener(this);
        waitOrder.setOnCheckedChangeListener(this);
        servicing.setOnCheckedChangeListener(this);
        serviceWait.setOnCheckedChangeListener(this);
        // The listeners go on before the restore, so each setChecked that actually changes a box
        // runs onCheckedChanged and writes or removes that box's key again.
        waitPay.setOnCheckedChangeListener(this);
        //页面reOnCreate的时候也需要恢复CheckBox的状态
        restoreOrderStates();
    }

    /**
     * A box is checked only when its key holds exactly 1; an absent key or any other number leaves
     * it unchecked. For example, if sp_parent_three holds 2, robOrder is unchecked, and if that
     * box had been checked the listener then removes the key.
     */
    public final void restoreOrderStates() {
        int parentOne = PrefsUtil.getInt(this, "sp_parent_one");
        int parentTwo = PrefsUtil.getInt(this, "sp_parent_two");
        int parentThree = PrefsUtil.getInt(this, "sp_parent_three");
        int parentFour = PrefsUtil.getInt(this, "sp_parent_four");
        int parentFive = PrefsUtil.getInt(this, "sp_parent_five");
        int parentSix = PrefsUtil.getInt(this, "sp_parent_six");
        int parentSeven = PrefsUtil.getInt(this, "sp_parent_seven");
        int parentEight = PrefsUtil.getInt(this, "sp_parent_eight");
        int parentNine = PrefsUtil.getInt(this, "sp_parent_nine");
        // Every box is set both ways instead of only being turned on, so the screen matches
        // storage whatever state the layout started in.
        if (parentOne == 1) {
            noListenOrder.setChecked(true);
        } else {
            noListenOrder.setChecked(false);
        }
        if (parentTwo == 1) {
            listeningOrder.setChecked(true);
        } else {
            listeningOrder.setChecked(false);
        }
        if (parentThree == 1) {
            robOrder.setChecked(true);
        } else {
            robOrder.setChecked(false);
        }
        if (parentFour == 1) {
            joinOrder.setChecked(true);
        } else {
            joinOrder.setChecked(false);
        }
        if (parentFive == 1) {
            goOnWay.setChecked(true);
        } else {
            goOnWay.setChecked(false);
        }
        if (parentSix == 1) {
            waitOrder.setChecked(true);
        } else {
            waitOrder.setChecked(false);
        }
        if (parentSeven == 1) {
            servicing.setChecked(true);
        } else {
            servicing.setChecked(false);
        }
        if (parentEight == 1) {
            serviceWait.setChecked(true);
        } else {
            serviceWait.setChecked(false);
        }
        if (parentNine == 1) {
            waitPay.setChecked(true);
        } else {
            waitPay.setChecked(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only the nine ids below are handled; a change from any other view falls through the switch
     * and stores nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.no_listen_order:
                // Unchecking removes the key instead of writing 0, so restoreOrderStates treats
                // the box the same as one whose key was never set.
                if (b) {
                    PrefsUtil.putInt(this, "sp_parent_one", 1);
                } else {
                    PrefsUtil.remove(this, "sp_parent_one");
                }
                break;
            case R.id.listening_order:
                if (b) {
                    PrefsUtil.putInt(this, "sp_parent_two", 1);
                } else {
                    PrefsUtil.remove(this, "sp_parent_two");
                }
                break;
            case R.id.rob_order:
                if (b) {
                    PrefsUtil.putInt(this, "sp_parent_three", 1);
                } else {
                    PrefsUtil.remove(this, "sp_parent_three");
                }
                break;
            case R.id.join_order:
                if (b) {
                    PrefsUtil.putInt(this, "sp_parent_four", 1);
                } else {
                    PrefsUtil.remove(this, "sp_parent_four");
                }
                break;
            case R.id.go_on_way:
                if (b) {
                    PrefsUtil.putInt(this, "sp_parent_five", 1);
                } else {
                    PrefsUtil.remove(this, "sp_parent_five");
                }
                break;
            case R.id.wait_order:
                if (b) {
                    PrefsUtil.putInt(this, "sp_parent_six", 1);
                } else {
                    PrefsUtil.remove(this, "sp_parent_six");
                }
                break;
            case R.id.servicing:
                if (b) {
                    PrefsUtil.putInt(this, "sp_parent_seven", 1);
                } else {
                    PrefsUtil.remove(this, "sp_parent_seven");
                }
                break;
            case R.id.service_wait:
                if (b) {
                    PrefsUtil.putInt(this, "sp_parent_eight", 1);
                } else {
                    PrefsUtil.remove(this, "sp_parent_eight");
                }
                break;
            // Every box follows the same pattern, so adding one needs a new case here, a matching
            // read in restoreOrderStates and a listener in initView.
            case R.id.wait_pay:
                if (b) {
                    PrefsUtil.putInt(this, "sp_parent_nine", 1);
                } else {
                    PrefsUtil.remove(this, "sp_parent_nine");
                }
                break;
        }
    }
}
