/*
 * Shows a reservation order and lets the driver call the customer or start the order. The order
 * code comes from the launching intent. The same getOrderDetails request fills the screen on open
 * and is sent again when start is pressed. The startingOrder flag tells onSuccess whether the
 * reply should also decide the start. Starting needs the order status value "21" and no order code
 * already stored in AppState. It then stores this order's code there and moves to the in-progress
 * order screen.
 */
package com.Telvirex.Driver.aty.my.newversion

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.Telvirex.Driver.R
import com.Telvirex.Driver.base.BaseActivity
import com.Telvirex.Driver.json.newversion.JsonReservationOrderDetails
import com.alibaba.android.arouter.launcher.ARouter
import com.tellevik.upbc.cashier.api.DriverApiClient
import com.tellevik.upbc.cashier.format.FormatUtil
import com.tellevik.upbc.cashier.state.AppState
import com.tellevik.upbc.cashier.util.CommonUtil
import com.tellevik.upbc.cashier.util.ToastUtil

class ReservationOrderDetailsActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.aty_reservation_order_details
    }

    /**
     * Read once from the "order_code" extra and reused for the start request; an absent extra
     * leaves it null, and the !! calls then throw.
     */
    var orderCode: String? = null
    /**
     * Filled from each details reply; until the first reply arrives, tapping the call icon does
     * nothing.
     */
    var consumerPhone: String? = null
    /**
     * Set only by the start button and cleared after the next details reply, so plain display
     * replies never trigger navigation.
     */
    var startingOrder = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {

        titleView.text = "预约订单"
        helper = DriverApiClient(this, this)
        var intent = intent
        if (intent != null) {
            orderCode = intent.getStringExtra("order_code")
            helper.getOrderDetails(orderCode!!)
        }
        findViewById<ImageView>(R.id.reservation_call_consumer).setOnClickListener { view: View ->
            if (consumerPhone != null) CommonUtil.callPhone(this, consumerPhone!!)
        }
        findViewById<Button>(R.id.reservation_order_start).setOnClickListener { view: View ->
            if (CommonUtil.isFastClick()) return@setOnClickListener
            // A non-empty AppState.orderCode means another order is already in progress, so this
            // one cannot start.
            if (CommonUtil.isEmpty(AppState.getInstance().orderCode)) {
                startingOrder = true
                showLoadingDialog(true, this)
                // The details are fetched again so the start decision uses the current status, not
                // the one shown when the screen opened.
                helper.getOrderDetails(orderCode!!)
            } else {
                ToastUtil.show("您有未完成订单，请完成后再开始新的订单服务")
            }

        }
    }

    override fun onSuccess(url: String, json: String) {
        super.onSuccess(url, json)
        if (url.contains("getOrderDetails")) {
            // Runs on every details reply, closing the loading dialog that the start button shows.
            dismissTipDialog()
            var bean = gson.fromJson(json, JsonReservationOrderDetails::class.java)
            findViewById<TextView>(R.id.reservation_time).setText("预约时间：" + bean.data.reservationOrder.YmdHis)
            findViewById<TextView>(R.id.reservation_start).setText(bean.data.startName)
            findViewById<TextView>(R.id.reservation_end).setText(bean.data.endName)
            // The distance is converted to a double only when present; otherwise a fixed "no
            // estimate" text is shown.
            if (!CommonUtil.isEmpty(bean.data.on_way_distance))
                findViewById<TextView>(R.id.reservation_distance).setText("预约距离：" + FormatUtil.formatDistance(bean.data.on_way_distance.toDouble()))
            else
                findViewById<TextView>(R.id.reservation_distance).setText("暂无预估距离")
            consumerPhone = bean.data.consumerPhone
            findViewById<TextView>(R.id.reservation_consumer_name).setText("客户姓名：" + bean.data.consumerName)
            findViewById<TextView>(R.id.reservation_consumer_type).setText("客户类型：" + bean.data.consumerVip.alias)
            findViewById<TextView>(R.id.reservation_consumer_phone).setText("客户电话：" + bean.data.consumerPhone)
            findViewById<TextView>(R.id.reservation_order_type).setText("订单类型：" + bean.data.orderType.alias)
            if (CommonUtil.isEmpty(bean.data.remarks)) {
                findViewById<TextView>(R.id.reservation_order_remarks).setText("订单备注：暂无备注")
            } else {
                findViewById<TextView>(R.id.reservation_order_remarks).setText("订单备注：" + bean.data.remarks)
            }
            if (startingOrder) {
                // For any value other than "21", the status alias is shown and the screen closes
                // without changing AppState.
                if ("21" == bean.data.status.`val`) {
                    AppState.getInstance().orderCode = orderCode
                    // NEW_TASK starts the target in a new task, and EXCLUDE_FROM_RECENTS keeps
                    // that task off the recent-apps list.
                    ARouter.getInstance().build("/already_order/AlreadyOrderAty")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        .navigation()
                    finish()
                } else {
                    ToastUtil.show("当前订单状态为：" + bean.data.status.alias)
                    finish()
                }
                // Reset after either outcome, so a later details reply only refreshes the display.
                startingOrder = false
            }

        }
    }


}
