/*
 * Second step of a driver's leaving flow. It loads reason labels from the server, lets the driver
 * toggle them, and on confirm submits the chosen label codes. A balance of exactly "0" records the
 * leave directly. Any other non-empty balance is first withdrawn to Alipay through
 * driverCash2AliSubmit, and that reply then triggers the leave record. When addDriverLeaveRecord
 * succeeds, logout clears all session state and returns to the login screen.
 */
package com.Telvirex.Driver.aty.setting

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.Telvirex.Driver.R
import com.Telvirex.Driver.adapter.DriverOutReasonAdapter
import com.Telvirex.Driver.base.BaseActivity
import com.Telvirex.Driver.base.BaseApplication
import com.Telvirex.Driver.json.JsonDriverOutReason
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tellevik.upbc.cashier.api.DriverApiClient
import com.tellevik.upbc.cashier.common.HashKeyProvider
import com.tellevik.upbc.cashier.media.ToastManager
import com.tellevik.upbc.cashier.socket.SocketClient
import com.tellevik.upbc.cashier.util.AccountUtils
import com.tellevik.upbc.cashier.util.CommonUtil
import com.tellevik.upbc.cashier.util.SessionUtil
import com.tellevik.upbc.cashier.util.ToastUtil
import kotlinx.android.synthetic.main.aty_driver_out_reason.*

class DriverOutReasonActivity : BaseActivity() {

    // Codes of the selected labels in tap order. It is kept in step with each label's isChoose
    // flag by the click handler.
    private var reasonList = ArrayList<String>()
    // 当前钱包余额
    private var unbalanceFrozen : String? = null

    lateinit var adapter : DriverOutReasonAdapter

    override fun initView() {
        titleView.text = "注销原因"
        // Amount forwarded by DriverOutActivity. If it is null or empty, the confirm button does
        // nothing once reasons are chosen.
        unbalanceFrozen = intent.getStringExtra("unbalance_frozen")
        adapter = DriverOutReasonAdapter()
        driver_out_reason_list.layoutManager = LinearLayoutManager(this)
        driver_out_reason_list.adapter = adapter
        helper = DriverApiClient(this,this)
        // 获取标签
        showWaitDialog("加载中",true,this)
        helper!!.getLabelLists()
        // Flips the tapped label's flag and adds or removes its code together, then redraws all
        // rows. Tapping the same label twice leaves the list as it was.
        adapter!!.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val labelDTO = adapter.data[position]
            // 选中变未选中
            if (labelDTO.isChoose) {
                labelDTO.isChoose = false
                reasonList.remove(labelDTO.labelCode)
            } else {
                labelDTO.isChoose = true
                reasonList.add(labelDTO.labelCode)
            }
            adapter1.notifyDataSetChanged()
        }
        sure_and_logout.setOnClickListener { view ->
            if (!isFastClick()) {
                if (reasonList.isEmpty()) {
                    ToastUtil.show("请选择注销原因")
                } else if (!CommonUtil.isEmpty(unbalanceFrozen)) {
                    // This is a plain string comparison. A balance sent as "0" records the leave
                    // at once, while "0.00" goes down the withdrawal path.
                    if (unbalanceFrozen == "0") {
                        // 直接注销
                        unbalanceFrozen?.let {
                            // The codes are sent as a JSON array of strings, for example two picks
                            // give ["codeA","codeB"] in tap order.
                            val jsonlist = gson.toJson(reasonList)
                            helper!!.addDriverLeaveRecord(jsonlist)
                        }
                    } else {
                        // 先提现
                        helper!!.getDriverCash2AliSubmit(unbalanceFrozen!!,"1")
                    }
                }
            }
        }
    }

    override fun onSuccess(url: String, json: String) {
        super.onSuccess(url, json)
        // A successful leave record ends the session right away. No confirmation is shown first.
        if(url.contains("addDriverLeaveRecord")){
            logout()
        }
        if (url.contains("labelLists")) {
            val host = gson.fromJson(json, JsonDriverOutReason::class.java)
            // A reply without data or labels returns, and the list stays as it was.
            val host1 = host.data ?: return
            host1.label ?: return
            // 设置标签
            val size: Int = host1.label.size
            // Replaces the shown labels with the server's list, all carrying the isChoose values
            // from the reply.
            adapter!!.setNewData(host1.label)
        }
        // Withdrawal success sends the same reasons as the zero-balance path, so both paths end in
        // addDriverLeaveRecord.
        if (url.contains("driverCash2AliSubmit")) {
            val jsonlist = gson.toJson(reasonList)
            helper!!.addDriverLeaveRecord(jsonlist)
        }
    }

    /**
     * 退出
     */
    private fun logout() {
        // Clears the session, closes and releases the socket, drops stored keys and pending
        // toasts, and wipes login and account data before navigating.
        SessionUtil.clearSession()
        SocketClient.getInstance().disconnect()
        SocketClient.getInstance().release()
        HashKeyProvider.getInstance().clear()
        ToastManager.getInstance().cancel()
        BaseApplication.getInstance().clearLoginInfo()
        AccountUtils.clear()
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing login screen in the
        // task and reuses that screen instead of stacking a new one.
        ARouter.getInstance().build("/login/LoginAty").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.aty_driver_out_reason
    }
}
