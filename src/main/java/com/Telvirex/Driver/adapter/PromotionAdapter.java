/*
 * Binds promotion rows with the title and labelled start and end times, both in ymdHis form.
 */
package com.Telvirex.Driver.adapter;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.json.JsonPromotion;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PromotionAdapter extends BaseQuickAdapter<JsonPromotion.DataBean, BaseViewHolder> {
    public PromotionAdapter() {
        super(R.layout.item_promotion);

    }

    @Override
    public void convert(BaseViewHolder helper, JsonPromotion.DataBean item) {
        //通用绑定
        helper.setText(R.id.tv_title,item.getTitle());
        // Both time objects are used without checks, so each promotion must carry them.
        helper.setText(R.id.tv_start_time,"开始时间："+item.getStartTime().getYmdHis());
        helper.setText(R.id.tv_end_time,"结束时间："+item.getEndTime().getYmdHis());

    }

}
