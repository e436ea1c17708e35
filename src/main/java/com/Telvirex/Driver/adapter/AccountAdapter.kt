/*
 * Binds each AccountItem to one item_account row, copying its title and content into the two text
 * views; no clicks or other state are handled.
 */
package com.Telvirex.Driver.adapter

import com.Telvirex.Driver.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellevik.upbc.cashier.bean.AccountItem

class AccountAdapter : BaseQuickAdapter<AccountItem, BaseViewHolder>(R.layout.item_account){
    override fun convert(helper: BaseViewHolder, item: AccountItem) {
        helper.setText(R.id.item_title,item.title)
        helper.setText(R.id.item_content,item.content)
    }
}
