/*
 * Binds each ImageItem to a row by setting the row's upload_image view background from the item's
 * background resource; the base adapter supplies the holders and calls convert once for each bound
 * position.
 */
package com.Telvirex.Driver.aty.run.adapter;

import com.Telvirex.Driver.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevik.upbc.cashier.bean.ImageItem;

public class AddImageAdapter extends BaseQuickAdapter<ImageItem,BaseViewHolder> {


    @Override
    public void convert(BaseViewHolder helper, ImageItem item) {
        int pos = helper.getLayoutPosition();
        helper.getView(R.id.upload_image).setBackgroundResource(item.getBackgroundRes());
    }

    protected AddImageAdapter() {
        super(0);
    }

}
