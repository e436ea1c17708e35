/*
 * Shows the pool of orders a driver can grab, sends grab requests over the socket and reports the
 * outcome. The list is loaded through helper.getOrderRobPool on resume and on pull-to-refresh, and
 * the onSuccess, onError and onStatusCode callbacks each end the refresh animation. Tapping an
 * item child starts a timeout watch and sends a take request, and onSocketMessage stops the watch
 * when the matching reply arrives. A successful instant take copies the order's route data into
 * the activity fields, which the success dialog then reads. The dialog and countdownTimer fields
 * are shared by showResultDialog, startCountdown and cancelCountdown.
 */
package com.Telvirex.Driver.aty.map

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Telvirex.Driver.R
import com.Telvirex.Driver.adapter.OrderRobCenterAdapter
import com.Telvirex.Driver.base.BaseNoTitleActivity
import com.Telvirex.Driver.json.JsonOrderRobCenterInfo
import com.Telvirex.Driver.json.JsonRobOrder
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.tellevik.upbc.cashier.api.DriverApiClient
import com.tellevik.upbc.cashier.util.CommonUtil
import com.tellevik.upbc.cashier.format.FormatUtil
import com.tellevik.upbc.cashier.socket.SocketClient
import com.tellevik.upbc.cashier.state.AppState
import com.tellevik.upbc.cashier.util.ToastUtil
import com.kongzue.dialog.v3.CustomDialog
import com.kongzue.dialog.v3.MessageDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class OrderRobCenterActivity : BaseNoTitleActivity() {
    var adapter: OrderRobCenterAdapter? = null

    /**
     * Route data of the last order won by a "driverTake" reply. onSocketMessage fills these fields
     * and the success dialog reads them. Each field keeps its old value when the reply lacks the
     * matching part.
     */
    var startLatitude: Double = 0.0
    var startLongitude: Double = 0.0
    var endLatitude: Double = 0.0
    var endLongitude: Double = 0.0
    var startAddress: String? = null
    var endAddress: String? = null
    var orderMode: String? = null
    var orderSource: String? = null
    var startTime: String? = null
    /**
     * Straight-line distance in metres between start and end, computed with AMapUtils. A value of
     * 0.0 makes the success dialog leave the distance line blank.
     */
    var distance: Double = 0.0
    override fun getLayoutId(): Int {
        return R.layout.activity_order_rob
    }

    override fun initViews() {
        registerEventBus(this)

        helper = DriverApiClient(this, this)

        adapter = OrderRobCenterAdapter()
        findViewById<RecyclerView>(R.id.rob_center_recycle).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rob_center_recycle).adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.rob_center_refresh).setEnableLoadMore(false)
        // Refreshing always queries with the current AppState position, unlike onResume, which
        // skips the request while either coordinate is 0.0. Loading more is disabled, so the whole
        // pool comes from this one call.
        findViewById<SmartRefreshLayout>(R.id.rob_center_refresh).setOnRefreshListener {
            helper.getOrderRobPool(AppState.getInstance().latitude.toString(), AppState.getInstance().longitude.toString())
        }

        adapter?.setOnItemChildClickListener { adapter, view, position ->
            // 第一步：显示加载中
            if ("1".equals(this@OrderRobCenterActivity.adapter!!.data[position].orderType)) {
                // Order type "1" takes a reservation order by its order code alone. Any other type
                // sends "driverTake" with the driver's current latitude, longitude and bearing. In
                // both cases the timeout watch starts before the request is sent.
                startTimeoutWatch(this, "抢单中...")
                SocketClient.getInstance().send("{\"ws_mode\":\"driverReservationOrderTake\",\"order_code\":\"" + this@OrderRobCenterActivity.adapter!!.data[position].orderCode + "\"}")
            } else {
                startTimeoutWatch(this, "抢单中...")
                SocketClient.getInstance().send("{\"ws_mode\":\"driverTake\",\"order_code\":\"" + this@OrderRobCenterActivity.adapter!!.data[position].orderCode + "\",\"lat\":" + AppState.getInstance().latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"bearing\":" + AppState.getInstance().bearing + "}")
            }
        }

        findViewById<ImageView>(R.id.order_center_finish).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.order_rob_center_rule).setOnClickListener {
            if (!CommonUtil.isFastClick()) {
                ARouter.getInstance().build("/share/ShareUrl")
                        .withString("title", "规则")
                        .withString("url", "https://h5.orders.example/#/pages/Order-grabbing/Order-grabbing")
                        .navigation()
            }
        }
    }

    var dialog: CustomDialog? = null
    var countdownTimer: CountDownTimer? = null
    val tickInterval = 1000L // 每秒更新一次
    /**
     * Any open result dialog is dismissed first, so at most one is shown and the null check below
     * always passes. The success layout shows the stored route fields, while the fail layout has
     * only a close button. Both run a 3000 ms countdown that closes the dialog, and only the
     * success countdown ends by opening the already-taken order screen.
     */
    fun showResultDialog(success: Boolean, msg: String) {
        if (dialog != null) {
            dialog!!.doDismiss()
            dialog = null
        }

        if (dialog == null) {
            if (success) {
                dialog = CustomDialog.build(this, R.layout.dialog_rob_sucess, fun(dialog: CustomDialog, view: View) {

                    val tv_resultTime = view.findViewById<TextView>(R.id.order_server_count_time)
                    val tv_startAddr = view.findViewById<TextView>(R.id.order_server_start_address)
                    val tv_startTimeValue = view.findViewById<TextView>(R.id.order_server_start_expect)
                    val tv_endAddr = view.findViewById<TextView>(R.id.order_server_end_address)
                    val tv_disValue = view.findViewById<TextView>(R.id.order_server_end_expect)
                    val tv_goServer = view.findViewById<TextView>(R.id.order_server_go_server)
                    val tv_orderSource = view.findViewById<TextView>(R.id.order_server_platform)
                    tv_startAddr.setText(startAddress)
                    tv_endAddr.setText(endAddress)
                    tv_orderSource.setText("订单来源：" + orderSource)
                    tv_startTimeValue.setText("订单开始时间：" + startTime)
                    if (distance == 0.0) {
                        tv_disValue.setText("")
                    } else {
                        tv_disValue.setText("( 起始点与终点约" + FormatUtil.formatDistance(distance) + " )")
                    }

                    // Going to the order now cancels the countdown, so its onFinish does not
                    // navigate a second time.
                    tv_goServer.setOnClickListener {
                        dialog.doDismiss()
                        cancelCountdown()
                        ARouter.getInstance().build("/already_order/AlreadyOrderAty").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS).navigation()
                    }

                    startCountdown(tv_resultTime, 3000, success)
                }).setCustomDialogStyleId(R.style.AppTheme_ProgressDialog)
                        .setCancelable(false)
                        .setCustomLayoutParams(RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            } else {
                dialog = CustomDialog.build(this, R.layout.dialog_rob_fail, fun(dialog: CustomDialog, view: View) {
                    val btn_resultDel = view.findViewById<TextView>(R.id.order_server_fail)
                    val tv_resultTime = view.findViewById<TextView>(R.id.order_server_count_time)
                    // Closing by hand cancels the countdown, so onFinish does not fire later.
                    btn_resultDel.setOnClickListener {
                        dialog.doDismiss()
                        cancelCountdown()
                    }
                    startCountdown(tv_resultTime, 3000, success)
                }).setCustomDialogStyleId(R.style.AppTheme_ProgressDialog)
                        .setCancelable(false)
                        .setCustomLayoutParams(RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }

            dialog!!.show()
        }
    }

    override fun onSuccess(url: String, json: String) {
        super.onSuccess(url, json)
        findViewById<SmartRefreshLayout>(R.id.rob_center_refresh).finishRefresh()
        var bean = gson.fromJson(json, JsonOrderRobCenterInfo::class.java)
        // The list is replaced only when count is positive and data is non-empty. Otherwise it is
        // cleared and the empty view is shown; for example, a count of 3 with an empty data array
        // still shows the empty view.
        if (bean.count > 0 && !bean.data.isEmpty()) {
            adapter?.setNewData(bean.data.toMutableList())
        } else {
            adapter?.setNewData(null)
            adapter?.setEmptyView(R.layout.view_empty)
        }
    }

    /**
     * Errors and status codes also end the refresh, so the spinner does not stay up when loading
     * fails. The list is left unchanged in these cases.
     */
    override fun onError(msg: String) {
        super.onError(msg)
        findViewById<SmartRefreshLayout>(R.id.rob_center_refresh).finishRefresh()
    }

    override fun onStatusCode(code: Int) {
        super.onStatusCode(code)
        findViewById<SmartRefreshLayout>(R.id.rob_center_refresh).finishRefresh()
    }

    /**
     * A new timer is built only when countdownTimer is null. A running countdown must therefore be
     * cleared by cancelCountdown or onFinish before another can start, and a second call while one
     * runs is ignored.
     */
    fun startCountdown(textView: TextView, millisInFuture: Long, go: Boolean) {
        if (countdownTimer == null) {
            countdownTimer = object : CountDownTimer(millisInFuture, tickInterval) {
                @SuppressLint("DefaultLocale")
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so a remaining 2999 ms shows as 2 seconds.
                    val seconds = millisUntilFinished / 1000
                    val formattedTime = String.format("%d秒", seconds)
                    textView.setText("( " + formattedTime + " )")
                }

                override fun onFinish() {
                    if (dialog != null) {
                        dialog!!.doDismiss()
                        dialog = null
                    }
                    // Clearing countdownTimer here lets the next result dialog start a fresh
                    // countdown.
                    cancelCountdown()
                    if (go) {
                        ARouter.getInstance().build("/already_order/AlreadyOrderAty").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS).navigation()
                    }
                }
            }.start()
        }
    }

    fun cancelCountdown() {
        countdownTimer?.let {
            it.cancel()
            countdownTimer = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps a pending onFinish from touching the dialog or navigating after the
        // activity is destroyed. Unregistering pairs with registerEventBus in initViews.
        cancelCountdown()
        unregisterEventBus(this)
    }

    override fun onResume() {
        super.onResume()

        // The pool is not requested while either coordinate in AppState is still 0.0.
        if (AppState.getInstance().latitude != 0.0 && AppState.getInstance().longitude != 0.0) {
            helper.getOrderRobPool(AppState.getInstance().latitude.toString(), AppState.getInstance().longitude.toString())
        }

    }

    override fun onSocketMessage(action: String?, code: String?, msg: String?, data: String?) {
        super.onSocketMessage(action, code, msg, data)
        // A successful instant take stops the timeout watch, stores the order code in AppState and
        // copies the route, mode, source and start time into the fields before showing the success
        // dialog. If parsing yields null, the method returns with the watch already stopped and
        // shows no dialog.
        if ("driverTake".equals(action) && "success".equals(code)) {
            stopTimeoutWatch()
            var rsp = gson.fromJson(data, JsonRobOrder::class.java)
            if (rsp == null) {
                return
            }
            AppState.getInstance().orderCode = rsp.orderCode
            var startCoordinate = rsp.startCoordinate
            var endCoordinate = rsp.endCoordinate
            val orderMode = rsp.orderMode
            val platform = rsp.platform
            val orderTime = rsp.orderTime
            if (startCoordinate != null) {
                startLatitude = startCoordinate.lat.toDouble()
                startLongitude = startCoordinate.lng.toDouble()
            }

            // Distance is computed only when an end coordinate is present. It pairs that
            // coordinate with startLatitude and startLongitude as they stand, which are the
            // reply's values when it carries a start coordinate.
            if (endCoordinate != null) {
                endLatitude = endCoordinate.lat.toDouble()
                endLongitude = endCoordinate.lng.toDouble()

                var start = LatLng(startLatitude, startLongitude)
                var end = LatLng(endLatitude, endLongitude)
                distance = AMapUtils.calculateLineDistance(start, end).toDouble()
            }
            if (orderMode != null) {
                this.orderMode = orderMode.name
            }
            if (platform != null) {
                orderSource = platform.alias
            }

            if (orderTime != null) {
                startTime = orderTime.ymdHis
            }


            startAddress = rsp.startName
            endAddress = rsp.endName

            // An empty end name is replaced by placeholder text, so the dialog never shows a blank
            // destination.
            if (CommonUtil.isEmpty(endAddress)) {
                endAddress = "暂无终点信息"
            }

            showResultDialog(true, "")
        }

        if ("driverReservationOrderTake".equals(action) && "success".equals(code)) {
            // 第二步：关闭加载中
            stopTimeoutWatch()
            // A reservation take shows a plain confirmation instead of the countdown dialog, and
            // confirming it closes this screen.
            MessageDialog.show(this, "提示", "抢单成功", "确定").setOnOkButtonClickListener { baseDialog, v ->
                baseDialog.doDismiss()
                // 第四步：关闭当前页面
                finish()
                false
            }
        }

        // Because && binds tighter than ||, this matches an "error" code for either take action.
        // Both the toast and the fail dialog are shown, and msg must be non-null here because of
        // msg!!.
        if ("driverTake".equals(action) && "error".equals(code) || "driverReservationOrderTake".equals(action) && "error".equals(code)) {
            // 第二步：关闭加载中
            stopTimeoutWatch()
            ToastUtil.show(msg)
            showResultDialog(false, msg!!)
        }
    }
}
