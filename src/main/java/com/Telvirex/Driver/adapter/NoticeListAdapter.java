/*
 * Binds notice list rows from article entries into notice_item: the title, the article keywords in
 * the content field, and the time in ymd form.
 */
package com.Telvirex.Driver.adapter;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.json.JsonArticleLists;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class NoticeListAdapter extends BaseQuickAdapter<JsonArticleLists.DataBean, BaseViewHolder> {
    public NoticeListAdapter() {
        super(R.layout.notice_item);

    }

    @Override
    public void convert(BaseViewHolder helper, JsonArticleLists.DataBean item) {
        //通用绑定
        helper.setText(R.id.notice_title_tv, item.getTitle());

        // Keywords, not body text, fill the content line.
        helper.setText(R.id.notice_content_tv, item.getKeywords());

        helper.setText(R.id.notice_time_tv, item.getTime().getYmd());

    }


}
