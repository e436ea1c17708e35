/*
 * Binds message rows with the title, the content and the message time in ymd form.
 */
package com.Telvirex.Driver.adapter;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.json.JsonMessageInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MessageAdapter extends BaseQuickAdapter<JsonMessageInfo.DataBean, BaseViewHolder> {
    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    public void convert(BaseViewHolder helper, JsonMessageInfo.DataBean item) {
        //通用绑定
        helper.setText(R.id.message_tv_title,item.getTitle());
        helper.setText(R.id.message_tv_content,item.getContent());
        // The time object is read without a null check, so every message needs one.
        helper.setText(R.id.message_tv_time,item.getTime().getYmd());
    }
}
