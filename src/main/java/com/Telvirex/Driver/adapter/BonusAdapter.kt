/*
 * Reuses the wallet bill row layout for bonus entries and fills in description, time and amount as
 * plain text, without the sign-based colouring that the bill list applies.
 */
package com.Telvirex.Driver.adapter

import com.Telvirex.Driver.R
import com.Telvirex.Driver.json.JsonBonusAtyInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BonusAdapter : BaseQuickAdapter<JsonBonusAtyInfo.Data,BaseViewHolder>(R.layout.item_wallet_bill){
    override fun convert(helper: BaseViewHolder, item: JsonBonusAtyInfo.Data) {
        helper.setText(R.id.bill_details_course,item.description)
        helper.setText(R.id.bill_details_time,item.time.mdHi)
        helper.setText(R.id.bill_details_price,item.amount)
    }
}
