/*
 * Shows the driver's ride orders in two tabs, unfinished and finished, ten rows per page with
 * pull-to-refresh and pull-up load-more, and sends a tapped order to the screen that fits its
 * status. Selecting a tab, onResume, onRefresh and onLoadMore each set or step the shared
 * pageIndex and call loadOrders with the current tab's query. onSuccess matches each reply by a
 * substring of its URL and fills the shared MyOrderAdapter, replacing rows on page 1 and appending
 * on later pages. It then sets the refresh layout's no-more-data and enable switches, and onError
 * takes back the page step of a failed load-more. The companion's resume and settle write order
 * state into AppState and navigate with ARouter. A 選择付款-style payment tap first fetches the order
 * details, and settle runs on that reply with the remark stored at tap time.
 */
package com.Telvirex.Driver.aty.my.newversion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Telvirex.Driver.R
import com.Telvirex.Driver.adapter.MyOrderAdapter
import com.Telvirex.Driver.aty.run.adapter.ErrandOrderListAdapter
import com.Telvirex.Driver.base.BaseActivity
import com.Telvirex.Driver.inspect.adapter.InspectOrderListAdapter
import com.Telvirex.Driver.json.JsonOrderList
import com.Telvirex.Driver.json.JsonPayInfo
import com.Telvirex.Driver.json.inspect.DataInspectOrderList
import com.alibaba.android.arouter.launcher.ARouter
import com.tellevik.upbc.cashier.api.DriverApiClient
import com.tellevik.upbc.cashier.json.GsonUtil
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tellevik.upbc.cashier.state.AppState
import com.tellevik.upbc.cashier.util.CommonUtil
import com.tellevik.upbc.cashier.util.PrefsUtil
import com.google.android.material.tabs.TabLayout
import com.kongzue.dialog.v3.TipDialog
import com.luck.picture.lib.tools.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Acts as its own OnRefreshLoadMoreListener, so the refresh layout's pull gestures arrive in
 * onRefresh and onLoadMore below.
 */
class AllOrderListActivity : BaseActivity(), OnRefreshLoadMoreListener {
    private var hasResumed = false // 是否从其他页面返回
    /**
     * One MyOrderAdapter serves both tabs: each tab switch reattaches it and swaps its click
     * listener, and every orderLists reply is written into it.
     */
    private var orderAdapter: MyOrderAdapter? = null
    /**
     * Read only by the legwork/orderLists reply branch, which skips its row update while this is
     * null.
     */
    private var errandAdapter: ErrandOrderListAdapter? = null
    /**
     * Read only by the inspectionorderLists reply branch, which skips its row update while this is
     * null.
     */
    private var inspectAdapter: InspectOrderListAdapter? = null
    /**
     * Holds 0 or 1, matching the selected tab. onResume, onRefresh and onLoadMore pick the unpaid
     * or paid query from it, and any other value makes their when do nothing.
     */
    private var tabIndex = 0
    /**
     * Set when a row is tapped and read later by onSuccess when the details reply arrives, so
     * settle receives the remark of the order that was tapped.
     */
    private var remark: String? = null
    private var scrollPosition = 0
    /**
     * The 1-based page sent to the server. On page 1, onSuccess replaces the rows; on higher pages
     * it appends them.
     */
    private var pageIndex = 1
    /**
     * True only while a load-more request is waiting, so onError knows whether to take back the
     * page step. The orderLists reply and onError both clear it.
     */
    private var loadingMore = false
    override fun getLayoutId(): Int {
        return R.layout.activity_all_order
    }

    /**
     * The tab listener is attached before the tabs are added, so the select() calls further down
     * fire onTabSelected and trigger the first load.
     */
    override fun initView() {
        titleView.text = "我的订单"
        // helper must exist before any tab is selected, because the tab listener calls loadOrders,
        // which calls through it.
        helper = DriverApiClient(this, this)
        findViewById<TabLayout>(R.id.all_order_tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    tab.removeBadge() //  移除tab的角标
                    // tab.position is 0 for 未完成 and 1 for 已完成, which is what the when below and
                    // the other loaders switch on.
                    tabIndex = tab.position
                    scrollPosition = 0
                    // A tab switch always starts from page 1, so the first reply replaces any rows
                    // left over from the other tab.
                    pageIndex = 1
                    when (tabIndex) {
                        0 -> {
                            // The adapter is created on first use only; later switches reuse the
                            // same instance and its rows until the reply replaces them.
                            if (orderAdapter == null) {
                                orderAdapter = MyOrderAdapter()
                            }
                            val adapter: MyOrderAdapter? = orderAdapter
                            if (adapter != null) {
                                findViewById<RecyclerView>(R.id.all_order_recycle).adapter = adapter


                                // This replaces whatever listener the other tab installed, since
                                // both tabs share this adapter.
                                adapter?.setOnItemClickListener { _, _, position ->
                                    if (CommonUtil.isFastClick()) {
                                        return@setOnItemClickListener
                                    }
                                    if (adapter.data != null) {
                                        // remark falls back to 暂无备注 when the order has no remarks,
                                        // so the pickup and trip screens always get a non-empty
                                        // text.
                                        remark = if (!CommonUtil.isEmpty(adapter.data[position].remarks)) adapter.data[position].remarks else "暂无备注"
                                        // resume handles five in-progress statuses and returns
                                        // false for any other. So the 选择付款 and 等待结账 checks below
                                        // can only match when it returned false. finish() does not
                                        // stop the rest of this lambda.
                                        if (resume(this@AllOrderListActivity, adapter.data[position], remark)) {
                                            finish()
                                        }
                                        if (adapter.data != null && adapter.data[position].status != null && "选择付款" == adapter.data[position].status.alias) {
                                            // The order code is stored and the details are
                                            // requested. The reply lands in onSuccess's
                                            // getDriverOrderDetails branch, which calls settle and
                                            // closes the list when settle returns true.
                                            AppState.getInstance().orderCode = adapter.data[position].order_code
                                            showLoadingDialog(true, this@AllOrderListActivity)
                                            helper.getDriverOrderDetails(adapter.data[position].order_code, "0", "1", "0")
                                        }
                                        if (adapter.data != null && adapter.data[position].status != null && "等待结账" == adapter.data[position].status.alias) {
                                            // An order waiting for checkout opens the details
                                            // screen by its order_code and leaves the list open.
                                            ARouter.getInstance().build("/myorder/MyOrderDetailsAty").withString("order_code", adapter.data[position].order_code)
                                                    .navigation()
                                        }
                                    }
                                }
                            }
                            // The loading dialog is closed by dismissTipDialog in onSuccess,
                            // onError or onStatusCode.
                            showLoadingDialog(true, this@AllOrderListActivity)
                            // With pageIndex 1 this becomes getOrderListsByType("1", "10",
                            // "unpaid", "1", "0"), the first ten unfinished orders.
                            loadOrders(
                                    pageIndex.toString(),
                                    "unpaid",
                                    "1",
                                    "0"
                            )
                        }
                        1 -> {
                            if (orderAdapter == null) {
                                orderAdapter = MyOrderAdapter()
                            }
                            val adapter: MyOrderAdapter? = orderAdapter
                            if (adapter != null) {
                                findViewById<RecyclerView>(R.id.all_order_recycle).adapter = adapter

                                // Every finished order opens the details screen by its order_code,
                                // whatever its status.
                                adapter?.setOnItemClickListener { _, _, position ->
                                    if (CommonUtil.isFastClick()) {
                                        return@setOnItemClickListener
                                    }
                                    ARouter.getInstance().build("/myorder/MyOrderDetailsAty").withString("order_code", adapter.data[position].order_code)
                                            .navigation()
                                }
                            }
                            showLoadingDialog(true, this@AllOrderListActivity)
                            // The finished tab asks for paid orders with type "0". Apart from the
                            // page, these are the only values that differ from the unfinished
                            // query.
                            loadOrders(
                                    pageIndex.toString(),
                                    "paid",
                                    "0",
                                    "0"
                            )
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // This tab is added with setSelected false, so no selection, and so no load, happens
        // before the stored flags below choose the starting tab.
        findViewById<TabLayout>(R.id.all_order_tab_layout).addTab(findViewById<TabLayout>(R.id.all_order_tab_layout).newTab().setText("未完成"), false)
        findViewById<TabLayout>(R.id.all_order_tab_layout).addTab(findViewById<TabLayout>(R.id.all_order_tab_layout).newTab().setText("已完成"))
        if (intent != null) {
            // hasOrder defaults to 1 and the other flags to 0, so with nothing stored the first
            // branch runs and tab 0 is selected.
            val hasOrder = SPUtils.getInstance().getInt("hasOrder", 1)
            val hasInspectOrder = SPUtils.getInstance().getInt("hasInspectOrder", 0)
            val hasErrandOrder = SPUtils.getInstance().getInt("hasErrandOrder", 0)
            val hasYyOrder = SPUtils.getInstance().getInt("hasYyOrder", 0)
            // 选中第一个有订单的Tab，其余有订单的Tab显示角标
            if (hasOrder > 0) {
                val tab = findViewById<TabLayout>(R.id.all_order_tab_layout).getTabAt(0)
                // select() fires onTabSelected, which attaches the adapter and loads page 1 of
                // that tab.
                tab!!.select() //  设置初始选中Tab
                if (hasYyOrder > 0) {
                    val badgeTab = findViewById<TabLayout>(R.id.all_order_tab_layout).getTabAt(1)
                    // The badge only marks the tab with the order_badge colour; it carries no
                    // number.
                    badgeTab!!.orCreateBadge.backgroundColor = ContextCompat.getColor(this, R.color.order_badge)
                }
                if (hasInspectOrder > 0) {
                    val badgeTab = findViewById<TabLayout>(R.id.all_order_tab_layout).getTabAt(2)
                    // getTabAt returns null for an index past the last tab, and the ?. calls then
                    // skip the badge.
                    badgeTab?.orCreateBadge?.backgroundColor = ContextCompat.getColor(this, R.color.order_badge)
                }
                if (hasErrandOrder > 0) {
                    val badgeTab = findViewById<TabLayout>(R.id.all_order_tab_layout).getTabAt(3)
                    badgeTab?.orCreateBadge?.backgroundColor = ContextCompat.getColor(this, R.color.order_badge)
                }
            } else if (hasInspectOrder > 0) {
                val tab = findViewById<TabLayout>(R.id.all_order_tab_layout).getTabAt(2)
                tab?.select() //  设置初始选中Tab
                if (hasYyOrder > 0) {
                    val badgeTab = findViewById<TabLayout>(R.id.all_order_tab_layout).getTabAt(1)
                    badgeTab!!.orCreateBadge.backgroundColor = ContextCompat.getColor(this, R.color.order_badge)
                }
                if (hasErrandOrder > 0) {
                    val badgeTab = findViewById<TabLayout>(R.id.all_order_tab_layout).getTabAt(3)
                    badgeTab?.orCreateBadge?.backgroundColor = ContextCompat.getColor(this, R.color.order_badge)
                }
            } else if (hasErrandOrder > 0) {
                val tab = findViewById<TabLayout>(R.id.all_order_tab_layout).getTabAt(3)
                tab?.select() //  设置初始选中Tab
                if (hasYyOrder > 0) {
                    val badgeTab = findViewById<TabLayout>(R.id.all_order_tab_layout).getTabAt(1)
                    badgeTab!!.orCreateBadge.backgroundColor = ContextCompat.getColor(this, R.color.order_badge)
                }
            } else if (hasOrder == 0 && hasInspectOrder == 0 && hasErrandOrder == 0 && hasYyOrder > 0) {
                val tab = findViewById<TabLayout>(R.id.all_order_tab_layout).getTabAt(1)
                tab!!.select() //  设置初始选中Tab
            }
        }
        findViewById<RecyclerView>(R.id.all_order_recycle).layoutManager = LinearLayoutManager(this)
        findViewById<SmartRefreshLayout>(R.id.all_order_refresh).setOnRefreshLoadMoreListener(this)
        // With auto load-more off, onLoadMore runs only when the user pulls up past the end, not
        // when the list merely scrolls to the bottom.
        findViewById<SmartRefreshLayout>(R.id.all_order_refresh).setEnableAutoLoadMore(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The first onResume only sets hasResumed. Each later one, such as a return from a details
     * screen, reloads page 1 of the current tab without a loading dialog, so the rows match the
     * server again.
     */
    override fun onResume() { //界面可见的时候调用
        super.onResume()
        if (hasResumed) {
            pageIndex = 1
            when (tabIndex) {
                0 -> loadOrders(
                        pageIndex.toString(),
                        "unpaid",
                        "1",
                        "0"
                )

                1 -> loadOrders(
                        pageIndex.toString(),
                        "paid",
                        "0",
                        "0"
                )
            }
        }
        hasResumed = true
    }

    /**
     * For example, pageIndex goes from 2 to 3 and loadingMore becomes true. If the request fails,
     * onError puts pageIndex back to 2.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadingMore = true
        pageIndex += 1
        when (tabIndex) {
            0 -> loadOrders(
                    pageIndex.toString(),
                    "unpaid",
                    "1",
                    "0"
            )

            1 -> loadOrders(
                    pageIndex.toString(),
                    "paid",
                    "0",
                    "0"
            )
        }
    }

    /**
     * Going back to page 1 makes the reply replace the rows. loadingMore is left as it is.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        when (tabIndex) {
            0 -> loadOrders(
                    pageIndex.toString(),
                    "unpaid",
                    "1",
                    "0"
            )

            1 -> loadOrders(
                    pageIndex.toString(),
                    "paid",
                    "0",
                    "0"
            )
        }
    }

    /**
     * Dispatches on a substring of the request URL. The branches are separate ifs, so a URL
     * matching several of them would run each one.
     */
    override fun onSuccess(url: String, json: String) {
        super.onSuccess(url, json)
        if (url.contains("order/orderLists")) {
            loadingMore = false
            try {
                // The indicators and dialog are closed before parsing, so they stop even if
                // parsing or the !! lookups below throw into the catch.
                findViewById<SmartRefreshLayout>(R.id.all_order_refresh).finishLoadMore()
                findViewById<SmartRefreshLayout>(R.id.all_order_refresh).finishRefresh()
                dismissTipDialog()
                // A null parse leaves onSuccess at once and skips every branch below.
                val jsonOrderList = gson.fromJson(json, JsonOrderList::class.java) ?: return
                val totalCount = jsonOrderList.count
                val mList = jsonOrderList.data
                if (pageIndex == 1) {
                    // Page 1 replaces all rows, then scrolls to the adapter position of the first
                    // new row, so a refresh or tab switch starts at the top.
                    orderAdapter!!.setNewData(mList)
                    if (mList.size > 0) {
                        findViewById<RecyclerView>(R.id.all_order_recycle).smoothScrollToPosition(
                                orderAdapter!!.getItemPosition(
                                        mList[0]
                                )
                        )
                    }
                } else {
                    // Later pages are appended, so the row total grows toward count.
                    orderAdapter!!.addData(mList)
                }
                // An empty page shows the layout passed to setEmptyView(), on refresh and on load-more alike.
                if (mList.size == 0) {
                    orderAdapter!!.setEmptyView(R.layout.layout_no_data)
                }
                if (totalCount != 0) {
                    // Example: count 23 with page size 10. After pages 1, 2 and 3 the adapter
                    // holds 10 + 10 + 3 = 23 rows, which equals count, so finishLoadMoreWithNoMoreData() is
                    // called. Before that, and whenever count is 0, resetNoMoreData() is called.
                    if (orderAdapter!!.data.size == totalCount) {
                        findViewById<SmartRefreshLayout>(R.id.all_order_refresh).finishLoadMoreWithNoMoreData()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.all_order_refresh).resetNoMoreData()
                    }
                } else {
                    findViewById<SmartRefreshLayout>(R.id.all_order_refresh).resetNoMoreData()
                }

                // While the empty layout shows, both pull gestures are off. onResume and a tab
                // switch still call loadOrders, and a later reply for which hasEmptyView() is
                // false turns the gestures back on.
                if (orderAdapter!!.hasEmptyView()) {
                    findViewById<SmartRefreshLayout>(R.id.all_order_refresh).setEnableRefresh(false)
                    findViewById<SmartRefreshLayout>(R.id.all_order_refresh).setEnableLoadMore(false)
                } else {
                    findViewById<SmartRefreshLayout>(R.id.all_order_refresh).setEnableRefresh(true)
                    findViewById<SmartRefreshLayout>(R.id.all_order_refresh).setEnableLoadMore(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (url.contains("inspectionorderLists")) {
            try {
                dismissTipDialog()
                // The reply is parsed as DataInspectOrderList, whose data holds the total count
                // and this page's result list.
                val jsonOrderList = gson.fromJson(json, DataInspectOrderList::class.java)
                // count > 0 with an empty page leaves the rows untouched and calls
                // finishLoadMoreWithNoMoreData(). count 0
                // clears the rows, shows the empty layout, and turns both switches off.
                if (jsonOrderList.data.count > 0) {
                    // When rows are present, both gestures are turned back on and the indicators
                    // stop. Then page 1 replaces the rows and later pages append.
                    if (jsonOrderList.data.result.isNotEmpty()) {
                        findViewById<SmartRefreshLayout>(R.id.all_order_refresh).setEnableRefresh(true)
                        findViewById<SmartRefreshLayout>(R.id.all_order_refresh).setEnableLoadMore(true)
                        findViewById<SmartRefreshLayout>(R.id.all_order_refresh).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.all_order_refresh).finishLoadMore()
                        val adapter = inspectAdapter
                        if (adapter != null) {
                            if (pageIndex == 1) {
                                adapter.setNewData(jsonOrderList.data.result.toMutableList())
                            } else {
                                adapter.addData(jsonOrderList.data.result)
                            }
                        }
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.all_order_refresh).finishLoadMoreWithNoMoreData()
                    }
                } else {
                    val adapter = inspectAdapter
                    if (adapter != null) {
                        findViewById<SmartRefreshLayout>(R.id.all_order_refresh).setEnableRefresh(false)
                        findViewById<SmartRefreshLayout>(R.id.all_order_refresh).setEnableLoadMore(false)
                        adapter.setNewData(jsonOrderList.data.result.toMutableList())
                        adapter.setEmptyView(R.layout.layout_no_data)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Makes the same decisions as the inspection branch above and reads the same
        // DataInspectOrderList model, but writes into errandAdapter.
        if (url.contains("legwork/orderLists")) { // 跑腿单
            try {
                dismissTipDialog()
                val jsonOrderList = gson.fromJson(json, DataInspectOrderList::class.java)
                if (jsonOrderList.data.count > 0) {
                    if (jsonOrderList.data.result.isNotEmpty()) {
                        findViewById<SmartRefreshLayout>(R.id.all_order_refresh).setEnableRefresh(true)
                        findViewById<SmartRefreshLayout>(R.id.all_order_refresh).setEnableLoadMore(true)
                        findViewById<SmartRefreshLayout>(R.id.all_order_refresh).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.all_order_refresh).finishLoadMore()
                        val adapter = errandAdapter
                        if (adapter != null) {
                            if (pageIndex == 1) {
                                adapter.setNewData(jsonOrderList.data.result.toMutableList())
                            } else {
                                adapter.addData(jsonOrderList.data.result)
                            }
                        }
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.all_order_refresh).finishLoadMoreWithNoMoreData()
                    }
                } else {
                    val adapter = errandAdapter
                    if (adapter != null) {
                        findViewById<SmartRefreshLayout>(R.id.all_order_refresh).setEnableRefresh(false)
                        findViewById<SmartRefreshLayout>(R.id.all_order_refresh).setEnableLoadMore(false)
                        adapter.setNewData(jsonOrderList.data.result.toMutableList())
                        adapter.setEmptyView(R.layout.layout_no_data)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // This is the reply to the details request sent for a 选择付款 tap. The list closes only when
        // settle has opened the settlement screen.
        if (url.contains("getDriverOrderDetails")) {
            if (settle(json, remark)) {
                finish()
            }
        }
    }

    companion object {
        /**
         * Opens the settlement with the fees of a getDriverOrderDetails reply (the list's 选择付款 and home's
         * resumed order); false when the reply has none.
         */
        @JvmStatic
        fun settle(json: String, remark: String?): Boolean {
            try {
                // Closes the loading dialog shown before the details request, including when
                // settle goes on to return false.
                TipDialog.dismiss()
                val data = GsonUtil.getGson().fromJson(json, JsonPayInfo::class.java)
                        .data
                // With no data or no orderSynchronization there is no fee block, so nothing opens
                // and the caller keeps its screen.
                if (data == null) return false
                if (data.orderSynchronization == null) {
                    return false
                }
                // Each fee is read through a null check, so a missing field becomes a null extra
                // instead of an exception. For example, no waitAmount object gives wait_amount
                // null.
                val amount = if (null == data.orderSynchronization.amount) null else data.orderSynchronization.amount.`val`
                val farAreaAmount = if (null == data.orderSynchronization.farAreaAmount) null else data.orderSynchronization.farAreaAmount.`val`
                val startingAmount = if (null == data.orderSynchronization.startingAmount) null else data.orderSynchronization.startingAmount.`val`
                val waitAmount = if (null == data.orderSynchronization.waitAmount) null else data.orderSynchronization.waitAmount.`val`
                val waitDuration = if (null == data.orderSynchronization.waitDuration) null else data.orderSynchronization.waitDuration.`val`
                val distanceAmount = if (null == data.orderSynchronization.distanceAmount) null else data.orderSynchronization.distanceAmount.`val`
                val durationAmount = if (null == data.orderSynchronization.durationAmount) null else data.orderSynchronization.durationAmount.`val`
                val freeAreaDistance = if (null == data.orderSynchronization.freeAreaDistance) null else data.orderSynchronization.freeAreaDistance.`val`
                val freeAreaDuration = if (null == data.orderSynchronization.freeAreaDuration) null else data.orderSynchronization.freeAreaDuration.`val`
                val onWayDistance = if (null == data.orderSynchronization.onWayDistance) null else data.orderSynchronization.onWayDistance.`val`
                val onWayDuration = if (null == data.orderSynchronization.onWayDuration) null else data.orderSynchronization.onWayDuration.`val`
                val unFreeAreaDistance = if (null == data.orderSynchronization.unFreeAreaDistance) null else data.orderSynchronization.unFreeAreaDistance.`val`
                val orderEquity = if (null == data.orderSynchronization.orderEquity) null else data.orderSynchronization.orderEquity.`val`
                val outTimeFreeAreaDistance = if (null == data.orderSynchronization.outTimeFreeAreaDistance) null else data.orderSynchronization.outTimeFreeAreaDistance.`val`
                // AppState is set to normal, not running and orderType 0 before AccountAty opens,
                // so the settlement screen sees no ride in progress.
                AppState.getInstance().orderState = "normal"
                AppState.getInstance().isRunning = false
                AppState.getInstance().orderType = 0
                // Sixteen strings go to AccountAty: the fourteen fees, remarks and order_source.
                // order_source comes from AppState, not from the reply.
                ARouter.getInstance().build("/account/AccountAty").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        .withString("starting_amount", startingAmount).withString("remarks", remark).withString("order_equity", orderEquity)
                        .withString("duration_amount", durationAmount).withString("distance_amount", distanceAmount).withString("wait_amount", waitAmount)
                        .withString("far_area_amount", farAreaAmount).withString("amount", amount)
                        .withString("on_way_distance", onWayDistance).withString("free_area_distance", freeAreaDistance)
                        .withString("un_free_area_distance", unFreeAreaDistance).withString("out_time_free_area_distance", outTimeFreeAreaDistance)
                        .withString("on_way_duration", onWayDuration).withString("free_area_duration", freeAreaDuration)
                        .withString("wait_duration", waitDuration).withString("order_source", AppState.getInstance().orderSource)
                        .navigation()
                // true tells both callers to finish().
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached only through the catch, after the exception is printed, so the caller keeps
            // its screen.
            return false
        }

        /**
         * Resumes a running ride by its status as the lists show it (刚刚接单/前往接驾/等待乘客: the pickup screen
         * with the relink bundle; 服务途中/途中等待: the trip screen), for the list and for home's resumed order;
         * false for another status.
         */
        @JvmStatic
        fun resume(context: Context, order: JsonOrderList.DataBean, remark: String?): Boolean {
            // The three statuses before the passenger boards share one route and differ only in
            // step and orderState. For example, 前往接驾 gives step driverGoWay and orderState
            // go_way_driver.
            if (order.status != null && ("刚刚接单" == order.status.alias || "前往接驾" == order.status.alias || "等待乘客" == order.status.alias)) {
                AppState.getInstance().orderCode = order.order_code
                // isRunning is set to false on all three navigating paths of resume.
                AppState.getInstance().isRunning = false
                val isRelink = true
                val bundle = Bundle()
                when (order.status.alias) {
                    "刚刚接单" -> {
                        bundle.putString("step", "driverLink")
                        AppState.getInstance().orderState = "normal"
                    }
                    "前往接驾" -> {
                        bundle.putString("step", "driverGoWay")
                        AppState.getInstance().orderState = "go_way_driver"
                    }
                    "等待乘客" -> {
                        bundle.putString("step", "driverWait")
                        AppState.getInstance().orderState = "wait_driver"
                    }
                }
                bundle.putBoolean("isRelink", isRelink)
                var start_name: String? = ""
                var start_lat = 0.0
                var start_lng = 0.0
                var end_lat = 0.0
                var end_lng = 0.0
                // A name saved under ride_change_name overrides the order's own start_name.
                start_name = if (!CommonUtil.isEmpty(PrefsUtil.getString(context, "ride_change_name"))) {
                    PrefsUtil.getString(context, "ride_change_name")
                } else {
                    order.start_name
                }
                // The stored coordinates are used only when both ride_lat and ride_lng are
                // non-empty. Otherwise both come from start_coordinate, so a stored and a server
                // value are never mixed.
                if (!CommonUtil.isEmpty(PrefsUtil.getString(context, "ride_lat")) && !CommonUtil.isEmpty(PrefsUtil.getString(context, "ride_lng"))) {
                    start_lat = PrefsUtil.getString(context, "ride_lat").toDouble()
                    start_lng = PrefsUtil.getString(context, "ride_lng").toDouble()
                } else {
                    start_lat = order.start_coordinate.lat.toDouble()
                    start_lng = order.start_coordinate.lng.toDouble()
                }
                // Without an end_coordinate both end values stay 0.0, and the pickup screen
                // receives 0.0 and 0.0.
                if (order.end_coordinate != null) {
                    end_lat = order.end_coordinate.lat.toDouble()
                    end_lng = order.end_coordinate.lng.toDouble()
                }
                bundle.putString("start_name", start_name)
                bundle.putDouble("start_lat", start_lat)
                bundle.putDouble("start_lng", start_lng)
                bundle.putDouble("end_lat", end_lat)
                bundle.putDouble("end_lng", end_lng)
                bundle.putString("consumer_phone", order.consumer_phone)
                bundle.putString("order_type", order.order_type.`val`)
                // reservation_order may be absent, and then null is put under this key.
                bundle.putString("reservation_order", order.reservation_order?.YmdHis)
                bundle.putString("order_time", order.order_time.YmdHis)
                bundle.putString("order_count", order.order_count)
                bundle.putString("consumer_name", order.consumer_name)
                // An order with no destination name sends 暂未设置目的地 in its place.
                if (CommonUtil.isEmpty(order.end_name)) {
                    bundle.putString("end_name", "暂未设置目的地")
                } else {
                    bundle.putString("end_name", order.end_name)
                }
                bundle.putString("mode_name", order.order_mode.name)
                bundle.putString("open_name", order.open_name)
                bundle.putString("plate", order.plate)
                bundle.putString("order_source", order.order_source)
                bundle.putString("remarks", remark)
                // A stamp of 未设置 is sent as "0"; any other stamp passes through unchanged.
                if ("未设置" == order.arrive_time.stamp) {
                    bundle.putString("arriveTimeBean", "0")
                } else {
                    bundle.putString("arriveTimeBean", order.arrive_time.stamp)
                }
                // consumerVip is put only when the order has a consumer_vip.
                if (order.consumer_vip != null) {
                    bundle.putString("consumerVip", order.consumer_vip.alias)
                }
                bundle.putString("order_mode_code", order.order_mode.order_mode_code)
                // Both flags go on the route, and the list closes itself
                // right after navigating.
                ARouter.getInstance().build("/already_order/AlreadyOrderAty").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        .withBundle("already_order", bundle).navigation()
                return true
            }
            // From here on, orderType 1 marks an order that is in
            // progress. The payment path in settle sets it to 0.
            if (order.status != null && "服务途中" == order.status.alias) {
                AppState.getInstance().orderCode = order.order_code
                AppState.getInstance().orderState = "on_way_order"
                AppState.getInstance().isRunning = false
                AppState.getInstance().orderType = 1
                var end_lat = 0.0
                var end_lng = 0.0
                if (order.end_coordinate != null) {
                    end_lat = order.end_coordinate.lat.toDouble()
                    end_lng = order.end_coordinate.lng.toDouble()
                }
                ARouter.getInstance().build("/navigation/cruiseAty").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        .withDouble("end_lat", end_lat)
                        .withString("mode_name", order.order_mode.name).withString("remarks", remark)
                        .withString("order_mode_code", order.order_mode.order_mode_code).withString("order_source", order.order_source)
                        .withString("consumerVip", order.consumer_vip?.alias).withString("open_name", order.open_name)
                        .withString("consumer_name", order.consumer_name).withString("orderCount", order.order_count)
                        .withDouble("end_lng", end_lng).navigation()
                return true
            }
            // 途中等待 takes the same route as 服务途中, with orderState wait_order and the extra
            // relink_wait.
            if (order.status != null && "途中等待" == order.status.alias) {
                AppState.getInstance().orderCode = order.order_code
                AppState.getInstance().orderState = "wait_order"
                AppState.getInstance().isRunning = false
                AppState.getInstance().orderType = 1
                var end_lat = 0.0
                var end_lng = 0.0
                if (order.end_coordinate != null) {
                    end_lat = order.end_coordinate.lat.toDouble()
                    end_lng = order.end_coordinate.lng.toDouble()
                }
                ARouter.getInstance().build("/navigation/cruiseAty").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        .withDouble("end_lat", end_lat).withString("relink_wait", "relink_wait")
                        .withString("mode_name", order.order_mode.name)
                        .withString("remarks", remark)
                        .withString("order_mode_code", order.order_mode.order_mode_code)
                        .withDouble("end_lng", end_lng)
                        .withString("order_source", order.order_source)
                        .withString("consumerVip", order.consumer_vip?.alias)
                        .withString("open_name", order.open_name)
                        .withString("consumer_name", order.consumer_name)
                        .withString("orderCount", order.order_count)
                        .navigation()
                return true
            }
            // Any other status, or a null status, returns false and leaves AppState untouched.
            return false
        }
    }

    override fun onError(msg: String) {
        try {
            // A failed request leaves the rows as they were. It closes the dialog, ends the
            // refresh and load-more indicators, and steps a failed load-more's page back.
            if (loadingMore && pageIndex > 1) pageIndex -= 1
            loadingMore = false
            dismissTipDialog()
            findViewById<SmartRefreshLayout>(R.id.all_order_refresh).finishLoadMore()
            findViewById<SmartRefreshLayout>(R.id.all_order_refresh).finishRefresh()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closes only the dialog and the indicators. Unlike onError, it leaves pageIndex and
     * loadingMore unchanged.
     */
    override fun onStatusCode(code: Int) {
        try {
            dismissTipDialog()
            findViewById<SmartRefreshLayout>(R.id.all_order_refresh).finishLoadMore()
            findViewById<SmartRefreshLayout>(R.id.all_order_refresh).finishRefresh()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every list request asks for pages of 10 rows. The page is 1-based and sent as text.
     */
    private fun loadOrders(page: String, order_status: String, type: String, order_type: String) {
        helper.getOrderListsByType(page, "10", order_status, type, order_type)
    }

}
