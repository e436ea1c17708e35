/*
 * Shows each synchronization label of the driver points data as one item_head row, writing the
 * label text into head_tv_text with no other formatting or state.
 */
package com.Telvirex.Driver.adapter;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.json.JsonDriverPoints;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HeadAdapter extends BaseQuickAdapter<JsonDriverPoints.DataBean.LabelBean.SynchronizationBean, BaseViewHolder> {

    public HeadAdapter() {
        super(R.layout.item_head);
    }

    @Override
    public void convert(BaseViewHolder helper, JsonDriverPoints.DataBean.LabelBean.SynchronizationBean item) {
        //通用绑定
        helper.setText(R.id.head_tv_text, item.getLabel());
    }


}
