/*
 * First screen of a driver's leaving flow. It shows the wallet's service-fee balance, lets the
 * driver bind an Alipay account through OAuth, and on confirm asks the server for the leave status
 * before opening DriverOutReasonActivity. All replies arrive in onSuccess, which picks a branch by
 * a substring of the URL. The bind state is kept in preferences under "ali_user_id". The text of
 * driver_out_chose_bank serves as the bound flag that the confirm button checks.
 */
package com.Telvirex.Driver.aty.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Base64

import com.Telvirex.Driver.R
import com.Telvirex.Driver.base.BaseActivity
import com.Telvirex.Driver.json.JsonBankList
import com.Telvirex.Driver.json.JsonWallet
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.OpenAuthTask
import com.tellevik.upbc.cashier.api.DriverApiClient
import com.tellevik.upbc.cashier.util.CommonUtil
import com.tellevik.upbc.cashier.util.PrefsUtil
import com.tellevik.upbc.cashier.util.ToastUtil
import kotlinx.android.synthetic.main.aty_driver_out.*

import java.lang.ref.WeakReference

import org.json.JSONException
import org.json.JSONObject

class DriverOutActivity : BaseActivity() {

    /**
     * Set only from the card picker's result in onActivityResult.
     */
    private var bankCardCode : String? = null
    /**
     * Filled from the wallet reply. The amount handed to the next screen comes from the
     * leave-status reply instead, not from this field.
     */
    private var unbalanceFrozen = ""

    @SuppressLint("SuspiciousIndentation")
    override fun initView() {
        titleView.text = "司机离职"
        helper = DriverApiClient(this, this)
        // Marks the account as bound from stored preferences before any network reply arrives.
        updateBindStatus()
        showWaitDialog("加载中...",true,this)
        helper!!.getDriverWallet()
        sure_go_logout.setOnClickListener { view ->
            if (!isFastClick()) {
                // An empty button text is read as not bound. Either the "已绑定" label or a masked
                // card number counts as bound.
                if (CommonUtil.isEmpty(driver_out_chose_bank.text.toString())) {
                    ToastUtil.show("请先进行绑定")
                } else {
                    helper!!.getDriverLeaveStatus()
                }
            }
        }
        driver_out_chose_bank.setOnClickListener { view ->
            if(!isFastClick()){
                startAlipayAuth()
            }
        }
        // 设置手机号码
        val phone = PrefsUtil.getString(this,"sp_userPhone")
        if(!CommonUtil.isEmpty(phone)){
            driver_out_phone.text = phone
        }
    }

    // 更新绑定状态
    private fun updateBindStatus(){
        // 查询本地存储是否已有绑定信息
        val ali_user_id = PrefsUtil.getString(this@DriverOutActivity, "ali_user_id")
        // Any non-empty stored ali_user_id counts as bound. The id's value is not checked.
        if(!CommonUtil.isEmpty(ali_user_id)){
            driver_out_chose_bank.text = "已绑定"
        }
    }

    /**
     * 开始支付宝授权
     */
    fun startAlipayAuth(){
        // Builds the Alipay OAuth page URL and runs OpenAuthTask. The auth_code from the callback
        // is sent to the server through userIdByAli, and its reply is handled in onSuccess.
        val pageParams = HashMap<String,String>()
        // Current Unix time in seconds, Base64-encoded, is sent as the OAuth state parameter.
        val state = (System.currentTimeMillis()/1000).toString()
        pageParams["url"] ="https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID" +
                "&scope=auth_user&state=${Base64.encodeToString(state.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)}"

        // The callback holds the activity only weakly, so nothing is sent once the activity has
        // been collected.
        val wReference = WeakReference(this)
        val alipayAuth = OpenAuthTask(this)
        alipayAuth.execute("__exampleappscheme__",
            OpenAuthTask.BizType.AccountAuth,pageParams, {resultCode, data, bundle ->
                wReference.get()?.let {
                    // auth_code is read from the callback bundle whatever resultCode says. If it
                    // is missing, the !! on the next call throws.
                    val auth_code = bundle.getString("auth_code")
                    //方法里传入auth_code
                    helper!!.userIdByAli(auth_code!!)
                }
            },true)
    }

    override fun onSuccess(url: String, json: String) {
        super.onSuccess(url, json)
        // Each branch below is tested on its own, so a URL containing more than one key would run
        // each matching branch.
        if(url.contains("getDriverLeaveStatus")){
            try {
                val body = JSONObject(json)
                val JSONObject = body.getJSONObject("data")
                // This local shadows the field of the same name. The reply's "amount" is what is
                // forwarded.
                val unbalanceFrozen = JSONObject.getString("amount")
                val i = Intent(this,DriverOutReasonActivity::class.java)
                i.putExtra("unbalance_frozen",unbalanceFrozen)
                startActivity(i)
                dismissTipDialog()
            }catch (e : JSONException){
                e.printStackTrace()
            }
        }
        // 支付宝绑定成功
        if(url.contains("userIdByAli")){
            try {
                val body = JSONObject(json)
                val JSONObject = body.getJSONObject("data")
                val ali_user_id = JSONObject.getString("ali_user_id")
                // Persisting the id lets updateBindStatus show the bound state on later visits.
                PrefsUtil.putString(this, "ali_user_id", ali_user_id)
                driver_out_chose_bank.text = "已绑定"
                dismissTipDialog()
            }catch (e : JSONException){
                e.printStackTrace()
            }
        }
        // 获取钱包数据
        if (url.contains("getDriverWallet")) {
            // Unlike the JSON branches above, this parse has no try/catch around it.
            val departData = gson.fromJson(json, JsonWallet::class.java)
            val departEntity = departData.data
            if (departEntity != null) {
                bx_money.text = "服务费余额为" + departEntity.unbalanceFrozen + "元"
                unbalanceFrozen = departEntity!!.unbalanceFrozen
            }
        }
        if(url.contains("bankCardLists")){
            val board = gson.fromJson(json, JsonBankList::class.java)
            // A null or empty card list leads to the bind-card screen. Otherwise the card list
            // opens with request code 104, and its pick comes back in onActivityResult.
            if(board.data?.size==0||board.data==null){
                ARouter.getInstance().build("/bind_bank/BindBankAty").navigation()
            }else{
                ARouter.getInstance().build("/mybank/MyBankAty").navigation(this,104)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no data, such as leaving the picker without choosing, changes nothing.
        if (data == null) return
        // 104 matches the card list navigation above. The returned card number is shown masked
        // but for its last four digits.
        if (requestCode == 104) {//获取到传递参数
            val bankCard = data.getStringExtra("bankNumber")
            bankCardCode = data.getStringExtra("driver_bank_card_code")
            driver_out_chose_bank.text = CommonUtil.maskCardNo(bankCard)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.aty_driver_out
    }

}
