/*
 * Binds evaluation rows, showing the star score with a 星 suffix and the date in ymd form.
 */
package com.Telvirex.Driver.adapter;

import com.Telvirex.Driver.R;

import com.Telvirex.Driver.json.JsonEvaluateInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class EvaluateAdapter extends BaseQuickAdapter<JsonEvaluateInfo.DataBean, BaseViewHolder> {
    public EvaluateAdapter() {
        super(R.layout.item_evaluate);
    }

    @Override
    public void convert(BaseViewHolder helper, JsonEvaluateInfo.DataBean item) {
        //通用绑定
        try {
            // Any exception here, such as a missing time object, is printed and swallowed; a score
            // of 4 still shows "4星" with no date.
            helper.setText(R.id.rating_img, item.getStarPoint() + "星");
            helper.setText(R.id.time, item.getTime().getYmd());

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
