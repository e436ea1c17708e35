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
import com.tellevik.upbc.cashier.b5.j
import com.tellevik.upbc.cashier.f5.e
import kotlinx.android.synthetic.main.aty_inspect_order_list.*

class ErrandOrderListActivity : BaseActivity() {
    private var adapter: ErrandOrderListAdapter? = null
    // Page index starting at 1, sent with every request at a fixed page size of 10. onSuccess
    // reads it to decide between replacing and appending rows.
    private var pageNum = 1

    override fun initView() {
        titleView.text = "检车订单"
        adapter = ErrandOrderListAdapter()
        helper = DriverApiClient(this, this);
        showWaitDialog("获取列表...", true, this)
        // The first page is requested before the adapter is attached. The response is handled in
        // onSuccess.
        helper!!.getLegworkOrderList("$pageNum", "10")
        errand_order_list.layoutManager = LinearLayoutManager(this)
        errand_order_list.adapter = adapter
        errand_order_refresh.J (object : e {
            // 下拉刷新：回到第一页
            override fun f(refreshLayout: j) {
                // Resetting to 1 makes onSuccess replace the rows instead of appending to them.
                pageNum = 1
                helper!!.getLegworkOrderList("$pageNum", "10");
            }

            // 上拉加载：下一页
            override fun b(refreshLayout: j) {
                // Incremented before the request, so when the response for page N arrives, pageNum
                // already equals N.
                pageNum++
                helper!!.getLegworkOrderList("$pageNum", "10");
            }
        })
        adapter?.let { listAdapter ->
            listAdapter.a0 { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                if (!isLocationOpen()) {
                    // 查看订单明细
                    val i = Intent(this, ErrandOrderListDetailsActivity::class.java)
                    // The details screen reads the order code under this same key.
                    i.putExtra("legwork_order_code", listAdapter.s()[position].legworkOrderCode)
                    startActivity(i)
                }
            }
        }
    }

    override fun onSuccess(url: String, json: String) {
        super.onSuccess(url, json)
        try {
            val host = gson.fromJson(json, DataInspectOrderList::class.java)
            // When a() is zero or less, the returned rows replace the list and the empty layout is
            // set.
            if (host.data.a()>0) {
                if (host.data.b().isNotEmpty()) {
                    errand_order_refresh.d(true)
                    errand_order_refresh.F(true)
                    errand_order_refresh.u()
                    errand_order_refresh.p()
                    if (adapter != null) {
                        // Page 1 replaces the existing rows and later pages append, so a refresh
                        // drops earlier results.
                        if (pageNum == 1) {
                            adapter!!.setNewData(host.data.b())
                        } else {
                            adapter!!.g(host.data.b())
                        }
                        adapter!!.R(BaseQuickAdapter.a.ScaleIn)
                    }
                } else {
                    // A positive a() with no rows leaves the current rows untouched.
                    errand_order_refresh.t()
                }
            } else {
                if (adapter != null) {
                    errand_order_refresh.d(false)
                    errand_order_refresh.F(false)
                    adapter!!.setNewData(host.data.b())
                    adapter!!.T(R.layout.list_empty_view)
                }
            }
        } catch (e: Exception) {
            // A parse failure is only logged.
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.aty_inspect_order_list
    }
}
