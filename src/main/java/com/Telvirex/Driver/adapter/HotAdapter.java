package com.Telvirex.Driver.adapter;

import com.Telvirex.Driver.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevik.upbc.cashier.b0.i;

import java.util.List;

/**
 * Hot destination rows from the given list. item.b(), c() and a() fill hot_iv_icon, hot_tv_name
 * and hot_tv_distance.
 */
public class HotAdapter extends BaseQuickAdapter<i, BaseViewHolder> {

    public HotAdapter(List<i> hottestList) {
        super(R.layout.item_hot_destination, hottestList);
    }

    @Override
    public void convert(BaseViewHolder helper, i item) {
        helper.d(R.id.hot_iv_icon, item.b());
        helper.setText(R.id.hot_tv_name, item.c());
        helper.setText(R.id.hot_tv_distance, item.a());

    }


}
