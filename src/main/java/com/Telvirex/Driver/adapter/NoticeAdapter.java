/*
 * Binds notice rows from article entries into notice_item, filling only the title and the ymd
 * time; NoticeListAdapter uses the same layout and also fills the keywords line.
 */
package com.Telvirex.Driver.adapter;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.json.JsonArticleLists;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class NoticeAdapter extends BaseQuickAdapter<JsonArticleLists.DataBean, BaseViewHolder> {
    public NoticeAdapter() {
        super(R.layout.notice_item);

    }

    @Override
    public void convert(BaseViewHolder helper, JsonArticleLists.DataBean item) {
        //通用绑定
        helper.setText(R.id.notice_title_tv, item.getTitle());

        helper.setText(R.id.notice_time_tv, item.getTime().getYmd());

    }


}
