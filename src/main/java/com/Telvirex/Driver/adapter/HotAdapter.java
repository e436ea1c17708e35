package com.Telvirex.Driver.adapter;

import com.Telvirex.Driver.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevik.upbc.cashier.bean.HotBean;

import java.util.List;

/**
 * Hot destination rows from the given list. The icon, title and subtitle fill hot_iv_icon,
 * hot_tv_name and hot_tv_distance.
 */
public class HotAdapter extends BaseQuickAdapter<HotBean, BaseViewHolder> {

    public HotAdapter(List<HotBean> hottestList) {
        super(R.layout.item_hot_destination, hottestList);
    }

    @Override
    public void convert(BaseViewHolder helper, HotBean item) {
        helper.setImageResource(R.id.hot_iv_icon, item.getIcon());
        helper.setText(R.id.hot_tv_name, item.getTitle());
        helper.setText(R.id.hot_tv_distance, item.getSubtitle());

    }


}
