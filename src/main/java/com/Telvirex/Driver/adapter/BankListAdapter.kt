/*
 * Renders bank cards one per row, showing name, masked card number, bank icon and review status.
 * The status alias sets the status colour and whether the rejection-reason line and edit icon
 * show. Clicking the edit icon opens the bind-bank screen through ARouter, carrying the card's
 * fields as string extras so the card can be resubmitted.
 */
package com.Telvirex.Driver.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.Telvirex.Driver.R
import com.Telvirex.Driver.json.JsonBankList
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellevik.upbc.cashier.util.CommonUtil
import com.tellevik.upbc.cashier.util.ToastUtil
import com.tellevik.upbc.cashier.image.LoadingChecker

class BankListAdapter : BaseQuickAdapter<JsonBankList.DataBean, BaseViewHolder>(R.layout.item_bank_list){
    override fun convert(h: BaseViewHolder, item: JsonBankList.DataBean) {
        h.setText(R.id.bank_name,item.bankCardName)
        h.setText(R.id.bank_number, CommonUtil.maskCardNo(item.bankCardNo))
        val iv_edit=h.getView<ImageView>(R.id.iv_edit)
        val wallet_bank_audit_status=h.getView<TextView>(R.id.wallet_bank_audit_status)
        val wallet_bank_fail=h.getView<TextView>(R.id.wallet_bank_fail)
        // Each branch sets both visibilities because recycled rows keep what the last bound item
        // left, and an alias matching none of the three branches keeps the previous binding's
        // colour and visibilities.
        if("驳回" == item.status.alias){
            wallet_bank_audit_status.setTextColor(ContextCompat.getColor(context, R.color.red))
            wallet_bank_fail.visibility=View.VISIBLE
            iv_edit.visibility=View.VISIBLE
            // The card's remarks follow the fixed reason prefix.
            wallet_bank_fail.text="驳回原因:"+item.remarks
        }else if ("待审" == item.status.alias){
            wallet_bank_audit_status.setTextColor(ContextCompat.getColor(context, R.color.setting_radio_mark_text_color_day_selector))
            wallet_bank_fail.visibility=View.GONE
            iv_edit.visibility=View.GONE
        }else if ("通过" == item.status.alias){
            wallet_bank_audit_status.setTextColor(ContextCompat.getColor(context, R.color.navi_footer_settings_day_selector))
            wallet_bank_fail.visibility=View.GONE
            iv_edit.visibility=View.GONE
        }

        wallet_bank_audit_status.text=item.status.alias
        val bank_icon=h.getView<ImageView>(R.id.bank_icon)
        LoadingChecker.loadImage(context,item.bankPic,bank_icon)
        // Only rejected cards may be edited again
        iv_edit.setOnClickListener {
            // The alias is checked again when clicked, so a recycled row whose icon stayed visible
            // still cannot open the edit screen for a card that is not rejected; any other status
            // shows a toast instead.
            if("驳回" == item.status.alias){
                // driverBankCardCode is sent under the bank_id key, while the other extras take
                // names that match their fields.
                ARouter.getInstance().build("/bind_bank/BindBankAty")
                    .withString("bank_card_name",item.bankCardName)
                    .withString("bank_card_no",item.bankCardNo)
                    .withString("address",item.address)
                    .withString("bank_id",item.driverBankCardCode)
                    .withString("bank_pic",item.bankPic)
                    .navigation()
            }else{
                ToastUtil.show("只有驳回才可以修改银行卡")
            }
        }
    }
}
