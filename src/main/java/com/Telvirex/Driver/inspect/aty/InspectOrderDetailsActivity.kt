/*
 * Shows one inspection order's details as rows of label and value. initView sends the detail
 * request with the order code taken from the launching intent, then sets up the list and its
 * adapter. onSuccess parses the reply, builds one value per label in matching order and hands the
 * pairs to that adapter. onSuccess dereferences the adapter created in initView, so it relies on
 * initView having run first.
 */
package com.Telvirex.Driver.inspect.aty

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Telvirex.Driver.R
import com.Telvirex.Driver.base.BaseActivity
import com.Telvirex.Driver.inspect.adapter.MyInspectOrderDetailsAdapter
import com.Telvirex.Driver.json.JsonOrderDetails
import com.Telvirex.Driver.json.inspect.DataInspectOrderDetails
import com.Telvirex.Driver.view.RecycleViewDivider
import com.tellevik.upbc.cashier.api.DriverApiClient
import com.kongzue.dialog.v3.TipDialog

class InspectOrderDetailsActivity : BaseActivity() {
    var detailsAdapter: MyInspectOrderDetailsAdapter? = null
    private var orderDetailList: ArrayList<JsonOrderDetails>? = null
    private lateinit var valueStr: Array<String>
    /**
     * These are the row titles. valueStr in onSuccess must list its fields in this same order,
     * because the two are paired by index.
     */
    private val labels = arrayOf("保单寻踪", "司机编号", "下单时间", "出发地点", "目的地", "支付方式", "支付通道", "支付时间", "客户姓名", "服务人员姓名", "服务人员电话")
    override fun getLayoutId(): Int = R.layout.aty_inspect_order_detail
    override fun initView() {
        titleView.text = "订单详情"
        helper = DriverApiClient(this, this)
        try {
            val intent = intent
            if (intent != null) {
                // The code comes from the extra set by the list screen under this key. A missing
                // extra gives null here.
                val inspectionOrderCode = intent.getStringExtra("inspection_order_code")
                helper.getInspectionOrderDetails(inspectionOrderCode)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        detailsAdapter = MyInspectOrderDetailsAdapter()
        findViewById<RecyclerView>(R.id.inspect_order_info_recycle).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.inspect_order_info_recycle).adapter = detailsAdapter
        findViewById<RecyclerView>(R.id.inspect_order_info_recycle).addItemDecoration(RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 2, resources.getColor(R.color.myxian)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onSuccess(url: String, json: String) {
        super.onSuccess(url, json)
        try {
            // The wait tip is closed before parsing, so it closes even if parsing then throws.
            TipDialog.dismiss()
            val details = gson.fromJson(json, DataInspectOrderDetails::class.java).data
            // A reply without a data object returns here and leaves the list as it was.
            if (details == null) {
                return
            }
            valueStr = arrayOf(
                    details.billno,
                    details.driver_code,
                    details.order_time.YmdHis,
                    details.start_name,
                    details.inspection_line_name,
                    details.pay_mode.alias,
                    details.pay_channel.alias,
                    details.pay_time.YmdHis,
                    details.consumer_name,
                    details.driver_real_name,
                    details.driver_phone
            )
            orderDetailList = arrayListOf()
            // Index i pairs labels[i] with valueStr[i]. Both arrays hold 11 entries, so, for
            // example, index 5 pairs the sixth label with the pay_mode alias.
            for (i in 0..labels.size - 1) {
                orderDetailList!!.add(JsonOrderDetails(labels[i], valueStr[i]))
            }
            detailsAdapter!!.setNewData(orderDetailList)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
