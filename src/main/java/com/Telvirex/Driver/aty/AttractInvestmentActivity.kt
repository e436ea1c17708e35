/*
 * Shows an embedded web page for joining as a partner and lets the user call a fixed number or
 * send a join request. The page URL carries the saved token and the signed-in user's name and
 * phone as query parameters. Submitting goes through DriverApiClient, and the response comes back
 * to onSuccess here, which closes the wait dialog and the screen.
 */
package com.Telvirex.Driver.aty

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import com.Telvirex.Driver.R
import com.Telvirex.Driver.base.BaseApplication
import com.Telvirex.Driver.base.BaseWebActivity
import com.Telvirex.Driver.json.JsonTokenDetails
import com.tellevik.upbc.cashier.api.DriverApiClient
import com.tellevik.upbc.cashier.util.CommonUtil
import com.tellevik.upbc.cashier.util.PrefsUtil
import com.tellevik.upbc.cashier.util.ToastUtil

class AttractInvestmentActivity : BaseWebActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.attract_investment_layout
    }

    override fun initViews() {

        titleView.text = "招商加盟"
        // The client gets this activity as its callback, so replies arrive in onSuccess below; it
        // must exist before the submit button can be pressed.
        helper = DriverApiClient(this, this)

        // This one snapshot feeds both the page URL and the submit request, so both always send
        // the same name and phone.
        val tokenDetails: JsonTokenDetails.DataBean = tokenDetails

        initAgentWeb(findViewById<LinearLayout>(R.id.url_view),
            "https://h5.driver.example/#/pages/attract/merchants??token=" + PrefsUtil.getString(
                BaseApplication.getInstance().applicationContext, "token") +
                    "&" + "league_name=" + tokenDetails.name + "&league_phone=" + tokenDetails.phone +
                    "&from_ide=android" + "&source=driver_android")

        findViewById<Button>(R.id.btn_call)!!.setOnClickListener {
            if (!isFastClick())
                CommonUtil.callPhone(this, "13000000000")
        }

        findViewById<Button>(R.id.btn_submit)!!.setOnClickListener {
            // If the name or phone is empty, the tap does nothing and gives the user no feedback.
            if (!isFastClick() && !CommonUtil.isEmpty(tokenDetails.name) && !CommonUtil.isEmpty(tokenDetails.phone)) {
                showWaitDialog("提交中...", false, this)
                helper.getAddLeagueSubmit(tokenDetails.name, tokenDetails.phone)
            }
        }


    }

    /**
     * The URL is not checked, so any successful reply sent through this client shows the success
     * toast and closes the screen.
     */
    override fun onSuccess(url: String, json: String) {
        super.onSuccess(url, json)
        dismissTipDialog()
        ToastUtil.show("提交成功")
        finish()
    }

}
