package com.Telvirex.Driver.adapter

import android.view.View
import android.widget.ImageView
import com.Telvirex.Driver.R
import com.Telvirex.Driver.json.AddImg
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellevik.upbc.cashier.loader.ImageLoader
import java.io.File

class ItemPhotoAddAdapter : BaseQuickAdapter<AddImg, BaseViewHolder>(R.layout.item_photo){
    init {
        c(R.id.item_del)
    }
    override fun k(helper: BaseViewHolder,item: AddImg) {
         val photo_imge=helper.b<ImageView>(R.id.iv_photo)
         val item_del=helper.b<ImageView>(R.id.item_del)
         ImageLoader.with(r())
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
