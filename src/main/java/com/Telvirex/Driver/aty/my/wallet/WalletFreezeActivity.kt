/*
 * Shows why the driver's balance is frozen, using the reason passed in the launching intent, and
 * offers a button that dials customer service. The number comes from the preference
 * "service_phone", or a fixed fallback when that is empty.
 */
package com.Telvirex.Driver.aty.my.wallet

import android.os.Bundle

import com.Telvirex.Driver.R
import com.Telvirex.Driver.base.BaseActivity
import com.tellevik.upbc.cashier.util.CommonUtil
import com.tellevik.upbc.cashier.util.PrefsUtil
import kotlinx.android.synthetic.main.aty_wallet_freeze.*

class WalletFreezeActivity : BaseActivity() {
    override fun initView() {
        titleView.text = "账户余额冻结中"
        wallet_freeze_reason_txt.text = intent.getStringExtra("reason")
        wallet_freeze_call_service.setOnClickListener { view ->
            if (!isFastClick()) {
                val servicePhone = PrefsUtil.getString(this@WalletFreezeActivity, "service_phone")
                CommonUtil.callPhone(this@WalletFreezeActivity, if (CommonUtil.isEmpty(servicePhone)) "01012345678" else servicePhone)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.aty_wallet_freeze
    }

}
