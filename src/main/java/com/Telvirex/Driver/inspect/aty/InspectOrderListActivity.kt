/*
 * Lists inspection orders ten per page, with pull-to-refresh and load-more, and opens the detail
 * screen for a tapped order. The shared page counter drives every request: initView asks for page
 * 1, refresh resets it to 1, load-more increments it and onError steps it back. onSuccess reads
 * page to choose between replacing and appending rows, so page must still match the request being
 * answered.
 */
package com.Telvirex.Driver.inspect.aty

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Telvirex.Driver.R
import com.Telvirex.Driver.base.BaseActivity
import com.Telvirex.Driver.inspect.adapter.InspectOrderListAdapter
import com.Telvirex.Driver.json.inspect.DataInspectOrderList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tellevik.upbc.cashier.api.DriverApiClient
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class InspectOrderListActivity : BaseActivity() {
    var adapter: InspectOrderListAdapter? = null
    /**
     * This is the 1-based page number sent with each request and read again in onSuccess.
     */
    var page = 1
    override fun getLayoutId(): Int = R.layout.aty_inspect_order_list
    override fun initView() {
        titleView.text = "检车订单"
        adapter = InspectOrderListAdapter()
        helper = DriverApiClient(this, this)
        showWaitDialog("获取列表...", true, this)
        helper.inspectionOrderLists("${page}", "10")
        findViewById<RecyclerView>(R.id.inspect_order_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.inspect_order_list).adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.inspect_order_refresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                helper.inspectionOrderLists("${page}", "10")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                helper.inspectionOrderLists("${page}", "10")
            }
        })
        adapter?.setOnItemClickListener { _, _, position ->
            if (!isFastClick()) {
                val intent = Intent(this, InspectOrderDetailsActivity::class.java)
                // The position indexes the adapter's current data. The order code is passed under
                // the key the detail screen reads.
                intent.putExtra("inspection_order_code", adapter!!.data[position].inspection_order_code)
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onSuccess(url: String, json: String) {
        super.onSuccess(url, json)
        try {
            val data = gson.fromJson(json, DataInspectOrderList::class.java)
            // A count of zero means there are no orders at all. A positive count with an empty
            // page means the list has run out.
            if (data.data.count > 0) {
                if (!data.data.result.isEmpty()) {
                    // Each non-empty page re-enables both gestures, which a count of zero switches
                    // off, and ends any running refresh or load animation.
                    findViewById<SmartRefreshLayout>(R.id.inspect_order_refresh).setEnableRefresh(true)
                    findViewById<SmartRefreshLayout>(R.id.inspect_order_refresh).setEnableLoadMore(true)
                    findViewById<SmartRefreshLayout>(R.id.inspect_order_refresh).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.inspect_order_refresh).finishLoadMore()
                    if (adapter != null) {
                        // Page 1 replaces the rows, for example after a refresh. Later pages
                        // append, so page 3 adds its ten rows after the first twenty.
                        if (page == 1) {
                            adapter?.setNewData(data.data.result.toMutableList())
                        } else {
                            adapter?.addData(data.data.result)
                        }
                        adapter?.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
                    }
                } else {
                    // After a page comes back empty, the layout stops offering further loads. page
                    // keeps the number of that empty page.
                    findViewById<SmartRefreshLayout>(R.id.inspect_order_refresh).finishLoadMoreWithNoMoreData()
                }
            } else {
                // With no orders, both gestures are disabled, the rows are replaced by the empty
                // result and the no_data layout is shown.
                if (adapter != null) {
                    findViewById<SmartRefreshLayout>(R.id.inspect_order_refresh).setEnableRefresh(false)
                    findViewById<SmartRefreshLayout>(R.id.inspect_order_refresh).setEnableLoadMore(false)
                    adapter?.setNewData(data.data.result.toMutableList())
                    adapter?.setEmptyView(R.layout.no_data)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override fun onError(msg: String) {
        super.onError(msg)
        // A failed load-more steps its page back, so the next one asks for that page again.
        if (page > 1) page--
    }
}
