/*
 * Binds advert entries to image rows: each bound row looks up item_iv_icon and loads the entry's
 * list image URL into it through LoadingChecker, using the public context field.
 */
package com.Telvirex.Driver.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.json.JsonAdvertAppoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevik.upbc.cashier.image.LoadingChecker;

public class BannerAdapter extends BaseQuickAdapter<JsonAdvertAppoint.DataBean, BaseViewHolder> {
    public Context context;

    @Override
    public void convert(BaseViewHolder helper, JsonAdvertAppoint.DataBean item) {
        ImageView imageView = helper.getView(R.id.item_iv_icon);
        // Entries without a list image are skipped, so the recycled ImageView keeps whatever it
        // last showed.
        if (item.getListImg() != null){
            //加载图片
            LoadingChecker.loadImage(context,item.getListImg().getUrl(), imageView);
        }
    }

    protected BannerAdapter() {
        super(0);
    }
}
