/*
 * Shows photos loaded with Glide from each AddImg's headImg and options. The delete icon is
 * registered as a child click view so that its taps reach the adapter's child-click listener.
 */
package com.Telvirex.Driver.adapter

import android.view.View
import android.widget.ImageView
import com.Telvirex.Driver.R
import com.Telvirex.Driver.json.AddImg
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide
import java.io.File

class ItemPhotoAddAdapter : BaseQuickAdapter<AddImg, BaseViewHolder>(R.layout.item_photo){
    init {
        addChildClickViewIds(R.id.item_del)
    }
    override fun convert(helper: BaseViewHolder,item: AddImg) {
         val photo_imge=helper.getView<ImageView>(R.id.iv_photo)
         val item_del=helper.getView<ImageView>(R.id.item_del)
         Glide.with(context)
            .load(item.headImg)
            .apply(item.options)
            .into(photo_imge)
        // Delete button only for locally picked files after the first four slots
        if(item.headImg is File&&helper.adapterPosition>3){
            item_del.visibility=View.VISIBLE
        }else{
            item_del.visibility=View.GONE
        }
    }
}
