/*
 * Lets the driver choose the withdrawal channel: initView reads the wallet amount and other values
 * from the intent, and either button sets mode to "wx" or "zfb". It then opens /deposit/DepositAty
 * with those extras and finishes itself, so going back from the deposit screen skips this one.
 */
package com.Telvirex.Driver.aty.my.wallet;

import android.view.View;

import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/deposit/WalletDepositCenterAty")
public class WalletDepositCenterActivity extends BaseActivity {
    /**
     * The "" defaults apply only to mode; initView overwrites the others with extras, which may be
     * null.
     */
    public String mode = "",walletValue = "",thirdOpen = "",yellowValue = "",driverInsurance = "";
    @Override
    public void initView() {
        titleView.setText("提现");
        walletValue = getIntent().getStringExtra("walletValue");
        thirdOpen = getIntent().getStringExtra("isThirdOpen");
        yellowValue = getIntent().getStringExtra("yellow");
        driverInsurance = getIntent().getStringExtra("driver_insurance");
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_wallet_deposit_center;
    }

    @OnClick({R.id.tv_wx_deposit, R.id.tv_zfb_deposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wx_deposit:
                mode = "wx";
                break;

            case R.id.tv_zfb_deposit:
                mode = "zfb";

                break;
        }
        // Runs for either button because the switch only sets mode. isThirdOpen is always "0"
        // here, so the deposit screen's record button opens DepositRecordAty.
        ARouter.getInstance().build("/deposit/DepositAty").withString("walletValue",walletValue).withString("isThirdOpen","0").withString("yellow",yellowValue).withString("mode",mode).withString("driver_insurance",driverInsurance).navigation();
        finish();
    }
}
