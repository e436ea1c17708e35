/*
 * Banner adapter that loads each ad's cover image into one shared layout, passing 20 as the
 * rounding value, and sends item clicks to an optional listener. The context given to the
 * constructor is stored for image loading.
 */
package com.Telvirex.Driver.adapter

import android.content.Context
import android.widget.ImageView
import com.Telvirex.Driver.R
import com.Telvirex.Driver.json.JsonAdvertAppoint
import com.tellevik.upbc.cashier.image.LoadingChecker
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class SimpleAdapter(context: Context) : BaseBannerAdapter<JsonAdvertAppoint.DataBean?>() {
    private var context: Context? = null
    private var clickListener: OnBannerClickListener? = null
    /**
     * Every position uses the same banner layout, whatever viewType is.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.banner_item_image
    }

    override fun bindData(
        holder: BaseViewHolder<JsonAdvertAppoint.DataBean?>,
        bean: JsonAdvertAppoint.DataBean?,
        position: Int,
        pageSize: Int
    ) {
        val imageView = holder.findViewById<ImageView>(R.id.banner_image)
        // A null bean or a missing cover passes a null url to the loader.
        LoadingChecker.loadRoundedImage(context, bean?.coverImg?.url,imageView,20)
        holder.itemView.setOnClickListener {
            // The listener is read at click time, so one set after binding still receives clicks,
            // and clicks before any is set are ignored.
            if (null != clickListener) {
                clickListener!!.onBannerClick(bean, position)
            }
        }
    }

    interface OnBannerClickListener {
        fun onBannerClick(data: JsonAdvertAppoint.DataBean?, position: Int)
    }

    fun setClickListener(listener: OnBannerClickListener?) {
        // A null listener is ignored, so this method cannot clear a listener once it is set.
        if (null != listener) {
            clickListener = listener
        }
    }

    init {
        this.context = context
    }
}
