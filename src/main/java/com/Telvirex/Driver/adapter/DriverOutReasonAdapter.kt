/*
 * Shows selectable reason labels, where each label's isChoose flag sets its background, text
 * colour and right-hand check drawable. The adapter only reads isChoose, so selection state lives
 * on the items and a row changes look only when it is bound again.
 */
package com.Telvirex.Driver.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.Telvirex.Driver.R
import com.Telvirex.Driver.json.JsonDriverOutReason
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DriverOutReasonAdapter : BaseQuickAdapter<JsonDriverOutReason.DataDTO.LabelDTO, BaseViewHolder>(R.layout.driver_item_out_reason){
    override fun convert(helper: BaseViewHolder, item: JsonDriverOutReason.DataDTO.LabelDTO) {
        val label=helper.getView<TextView>(R.id.item_title)
        label.text=item.label
        // Both branches set background, text colour and drawable, because recycled rows would
        // otherwise keep the previous label's selected look.
        if (item.isChoose){
            label.setBackgroundResource(R.drawable.shape_driver_out_select)
            label.setTextColor(ContextCompat.getColor(context,R.color.white))
            // The drawable goes in the right-hand slot at its intrinsic size, and the left, top
            // and bottom slots are cleared.
            label.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                ContextCompat.getDrawable(context,R.drawable.driver_bth_select_ck),
                null)
        }else{
            label.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                ContextCompat.getDrawable(context,R.drawable.driver_bth_select_nm),
                null)
            label.setBackgroundResource(R.drawable.shape_driver_out_normal)
            label.setTextColor(ContextCompat.getColor(context,R.color.color_524A4E))
        }
    }
}
