/*
 * Binds third-party withdrawal records: the amount with 元, the trade status alias, the ymd time
 * and alternating row backgrounds. The reason view is registered as a child click target, so taps
 * on it go to whatever item child click listener is set on the adapter rather than being handled
 * here.
 */
package com.Telvirex.Driver.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.Telvirex.Driver.json.JsonThirdDriverCashList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.Telvirex.Driver.R;

public class RecordThirdAdapter extends BaseQuickAdapter<JsonThirdDriverCashList.DataBean, BaseViewHolder> {
    public RecordThirdAdapter() {
        super(R.layout.item_third_cash_record);
        addChildClickViewIds(R.id.reason);
    }

    @Override
    public void convert(BaseViewHolder helper, JsonThirdDriverCashList.DataBean item) {
        //通用绑定
        helper.setText(R.id.amount, item.getAmount() + "元");
        TextView recorde_state_tv = helper.getView(R.id.user_bank_address);
        LinearLayout linearLayout = helper.getView(R.id.top_line);
        // Even adapter positions take f_c_13 and odd ones take record_row_odd, the same as in
        // RecordAdapter.
        if (helper.getAdapterPosition() % 2 == 0) {
            // 如果是偶数项 (0, 2, 4, ...), 设置为的背景色
            linearLayout.setBackgroundResource(R.color.f_c_13);
        } else {
            // 如果是奇数项 (1, 3, 5, ...), 设置为的背景色
            linearLayout.setBackgroundResource(R.color.record_row_odd);
        }
        recorde_state_tv.setText(item.getTradeStatus().getAlias());
        helper.setText(R.id.time, item.getTime().getYmd());
    }


}
