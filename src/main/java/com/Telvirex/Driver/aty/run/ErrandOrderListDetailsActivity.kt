/*
 * Loads one errand order by the code passed in "legwork_order_code" and shows it as a list of
 * label/value rows. The request is sent from initView. The reply is handled in onSuccess, which
 * pairs each fixed label with the matching field of the parsed order by array index. The resulting
 * list is handed to the adapter.
 */
package com.Telvirex.Driver.aty.run

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.Telvirex.Driver.R
import com.Telvirex.Driver.base.BaseActivity
import com.Telvirex.Driver.inspect.adapter.MyInspectOrderDetailsAdapter
import com.Telvirex.Driver.json.JsonOrderDetails
import com.Telvirex.Driver.json.inspect.DataInspectOrderDetails
import com.Telvirex.Driver.view.RecycleViewDivider
import com.tellevik.upbc.cashier.api.DriverApiClient
import com.kongzue.dialog.v3.TipDialog
import kotlinx.android.synthetic.main.aty_errand_order_detail.*

class ErrandOrderListDetailsActivity : BaseActivity() {

    // Paired by index with valueStrings in onSuccess; both have 11 entries. Adding a label without
    // a value at the same index makes the loop in onSuccess go out of bounds, and the catch there
    // then drops the whole list.
    private val labels = arrayOf("保单寻踪", "司机编号", "下单时间", "出发地点", "目的地", "支付方式", "支付通道", "支付时间", "客户姓名", "服务人员姓名", "服务人员电话")
    private lateinit var valueStrings: Array<String?>
    private lateinit var detailList: ArrayList<JsonOrderDetails>
    lateinit var adapter: MyInspectOrderDetailsAdapter

    override fun initView() {
        titleView.text = "订单详情"
        helper = DriverApiClient(this, this)
        try {
            val intent = intent
            if (intent != null) {
                val legworkOrderCode = intent.getStringExtra("legwork_order_code")
                // onSuccess uses the lateinit adapter assigned below. That adapter must be set by
                // the time the reply is handled.
                helper!!.getLegworkOrderDetails(legworkOrderCode)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        adapter = MyInspectOrderDetailsAdapter()
        errand_order_info_recycle.layoutManager = LinearLayoutManager(this)
        errand_order_info_recycle.adapter = adapter
        errand_order_info_recycle.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, resources.getColor(R.color.grey_line)))
    }

    override fun onSuccess(url: String, json: String) {
        super.onSuccess(url, json)
        try {
            // Closes any tip dialog before parsing the reply.
            TipDialog.dismiss()
            val bankInfo = gson.fromJson(json, DataInspectOrderDetails::class.java)
            // A reply with no data returns early, and the list stays empty.
            val dataBean = bankInfo.data ?: return
            valueStrings = arrayOf(
                    dataBean.billno, dataBean.driver_code, dataBean.order_time.YmdHis,
                    dataBean.start_name, dataBean.end_name, dataBean.pay_mode.alias,
                    dataBean.pay_channel.alias, dataBean.pay_time.YmdHis,
                    dataBean.send_consumer_name, dataBean.driver_real_name,
                    dataBean.driver_phone)
            detailList = ArrayList()
            // Builds one row per label. For example, index 0 pairs "保单寻踪" with billno, and index 7
            // pairs "支付时间" with pay_time.YmdHis.
            for (i in labels.indices) {
                detailList.add(JsonOrderDetails(labels[i], valueStrings[i]))
            }
            // Replaces any rows shown before, so repeated replies do not stack.
            adapter.setNewData(detailList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.aty_errand_order_detail
    }
}
