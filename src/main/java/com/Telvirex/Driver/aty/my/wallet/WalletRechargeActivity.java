/*
 * Recharge screen that hosts one RechargeInsuranceFragment in wallet_balannce_fgt_parent. initView
 * reads the my_recharge and my_insurance extras, picks up any fragment already in the container,
 * and calls switchTab(0). switchTab hides the fragment and then adds it or shows it again within
 * one committed transaction. Only position 0 puts anything on screen.
 */
package com.Telvirex.Driver.aty.my.wallet;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.fgt.RechargeInsuranceFragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellevik.upbc.cashier.api.DriverApiClient;

@Route(path = "/recharge/RechargeAty")
public class WalletRechargeActivity extends BaseActivity {

    /**
     * Holds a single tab title, matching the one fragment switchTab can show.
     */
    public String[] titles = new String[]{"服务费充值"};
    public RechargeInsuranceFragment insuranceFragment;
    public FragmentManager fragmentManager;
    public FragmentTransaction transaction;
    public String myRecharge;
    public String myInsurance;

    @Override
    public void initView() {
        helper = new DriverApiClient(this, this);
        titleView.setText("充值");
        myRecharge = getIntent().getStringExtra("my_recharge");
        myInsurance = getIntent().getStringExtra("my_insurance");
        // A recreated activity gets its fragment back from the fragment manager, so none is added twice.
        insuranceFragment = (RechargeInsuranceFragment) getSupportFragmentManager().findFragmentById(R.id.wallet_balannce_fgt_parent);
        // Must run after the lookup above, so switchTab shows the fragment it found instead of
        // adding a new one.
        switchTab(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_recharge;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Each call opens a new transaction and hides the fragment. Position 0 then adds it the first
     * time or shows it again; any other position commits with the fragment hidden.
     */
    public final void switchTab(int postion) {
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        hideInsuranceFragment(transaction);
        switch (postion) {
            case 0:
                if (insuranceFragment == null) {
                    // The fragment is built from the my_insurance extra, which is null when the
                    // extra is absent.
                    insuranceFragment = RechargeInsuranceFragment.newInstance(myInsurance);
                    transaction.add(R.id.wallet_balannce_fgt_parent, insuranceFragment);
                } else {
                    transaction.show(insuranceFragment);
                }
                break;
            case 1:
                break;
            default:
                break;
        }
        transaction.commit();
    }

    public final void hideInsuranceFragment(FragmentTransaction transaction) {
        // The fragment is hidden only when it exists and is visible, so the first switchTab with
        // no fragment hides nothing.
        if (insuranceFragment != null && !insuranceFragment.isHidden()) {
            transaction.hide(insuranceFragment);
        }
    }

}
