/*
 * Shows the driver's errand orders as a paged list, ten per request, with pull-to-refresh and
 * load-more. pageNum is shared by the refresh listeners, onSuccess and onError. The listeners set
 * pageNum and send the request. onSuccess reads pageNum to decide whether the returned rows
 * replace the list or are appended. onError steps the page back after a failure. Tapping a row
 * opens the detail screen for that order's code.
 */
package com.Telvirex.Driver.aty.run

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.Telvirex.Driver.R
import com.Telvirex.Driver.aty.run.adapter.ErrandOrderListAdapter
import com.Telvirex.Driver.base.BaseActivity
import com.Telvirex.Driver.json.inspect.DataInspectOrderList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tellevik.upbc.cashier.api.DriverApiClient
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.aty_errand_order_list.*

class ErrandOrderListActivity : BaseActivity() {
    private var adapter: ErrandOrderListAdapter? = null
    // One-based page index. Page 1 replaces the rows and any higher page appends to them.
    private var pageNum = 1

    override fun initView() {
        titleView.text = "跑腿订单"
        adapter = ErrandOrderListAdapter()
        // helper must be assigned before the first request, because every request below
        // dereferences it with !!.
        helper = DriverApiClient(this, this);
        showWaitDialog("获取列表...", true, this)
        // Initial load asks for page 1 with a page size of "10". Both are sent as strings.
        helper!!.getLegworkOrderLists("$pageNum", "10")
        errand_order_list.layoutManager = LinearLayoutManager(this)
        errand_order_list.adapter = adapter
        errand_order_refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // 下拉刷新：回到第一页
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                helper!!.getLegworkOrderLists("$pageNum", "10");
            }

            // 上拉加载：下一页
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request. For example, from page 2 a load-more
                // asks for page 3, and onError sets it back to 2 if that request fails.
                pageNum++
                helper!!.getLegworkOrderLists("$pageNum", "10");
            }
        })
        adapter?.let { listAdapter ->
            listAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                if (!isFastClick()) {
                    // 查看订单明细
                    val i = Intent(this, ErrandOrderListDetailsActivity::class.java)
                    // position indexes the adapter's current data. The code is passed under
                    // "legwork_order_code", the key the detail screen reads.
                    i.putExtra("legwork_order_code", listAdapter.data[position].legwork_order_code)
                    startActivity(i)
                }
            }
        }
    }

    // Every response is parsed as DataInspectOrderList. A parse or field error is caught and
    // printed, so the list and the refresh indicators are left as they were.
    override fun onSuccess(url: String, json: String) {
        super.onSuccess(url, json)
        try {
            val host = gson.fromJson(json, DataInspectOrderList::class.java)
            // When the count is zero or less, the returned rows replace the list and the empty layout is
            // set.
            if (host.data.count>0) {
                if (host.data.result.isNotEmpty()) {
                    // Turns both gestures back on, since the empty-result branch below turns them
                    // off, and ends whichever indicator is running.
                    errand_order_refresh.setEnableRefresh(true)
                    errand_order_refresh.setEnableLoadMore(true)
                    errand_order_refresh.finishRefresh()
                    errand_order_refresh.finishLoadMore()
                    if (adapter != null) {
                        // After a pull-down, pageNum is 1, so the rows replace the list. After two
                        // load-mores, pageNum is 3, so the rows are appended after the ones
                        // already shown.
                        if (pageNum == 1) {
                            adapter!!.setNewData(host.data.result.toMutableList())
                        } else {
                            adapter!!.addData(host.data.result)
                        }
                        adapter!!.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
                    }
                } else {
                    // A positive count with no rows leaves the current rows untouched.
                    errand_order_refresh.finishLoadMoreWithNoMoreData()
                }
            } else {
                if (adapter != null) {
                    // Both gestures stay off until a later response reaches the positive-count
                    // branch above.
                    errand_order_refresh.setEnableRefresh(false)
                    errand_order_refresh.setEnableLoadMore(false)
                    adapter!!.setNewData(host.data.result.toMutableList())
                    adapter!!.setEmptyView(R.layout.list_empty_view)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.aty_errand_order_list
    }

    // Apart from the base handling, only the page index is adjusted. The refresh indicators are
    // not finished here.
    override fun onError(msg: String) {
        super.onError(msg)
        // A failed load-more steps its page back, so the next one asks for that page again.
        if (pageNum > 1) pageNum--
    }
}
