/*
 * Binds withdrawal records: the amount with 元, the status text colored by its alias, the ymd time
 * and alternating row backgrounds. A rejected record also shows a reason view, and tapping it
 * opens a dialog with the record's remarks. The activity passed in supplies the colors and also
 * hosts the dialog.
 */
package com.Telvirex.Driver.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.Telvirex.Driver.json.JsonDriverCashList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kongzue.dialog.v3.MessageDialog;
import com.Telvirex.Driver.R;

public class RecordAdapter extends BaseQuickAdapter<JsonDriverCashList.DataBean.ResultBean, BaseViewHolder> {

    public AppCompatActivity activity;
    public RecordAdapter(AppCompatActivity activity) {
        super(R.layout.item_cash_record);
        this.activity=activity;

    }

    @Override
    public void convert(BaseViewHolder helper, JsonDriverCashList.DataBean.ResultBean item) {
        //通用绑定
        helper.setText(R.id.amount, item.getAmount() + "元");
        TextView recorde_state_tv = helper.getView(R.id.user_bank_address);
        TextView recorde_reason_tv = helper.getView(R.id.reason);
        LinearLayout linearLayout = helper.getView(R.id.top_line);
        // Aliases are matched as literal strings; an alias other than these three leaves the
        // color, visibility and click listener as the recycled row had them.
        if ("驳回".equals(item.getStatus().getAlias())) {
            recorde_reason_tv.setVisibility(View.VISIBLE);
            recorde_state_tv.setTextColor(ContextCompat.getColor(activity, R.color.record_status_rejected));
            // The remarks are read at tap time, from the item this row was bound to.
            recorde_reason_tv.setOnClickListener(v -> {
                MessageDialog.show(activity, "提示", "驳回原因:" + item.getRemarks(), "知道了");
            });
        } else if ("待审".equals(item.getStatus().getAlias())){
            recorde_state_tv.setTextColor(ContextCompat.getColor(activity, R.color.setting_radio_mark_text_color_day_selector));
            recorde_reason_tv.setVisibility(View.GONE);
        }else if ("通过".equals(item.getStatus().getAlias())){
            recorde_state_tv.setTextColor(ContextCompat.getColor(activity, R.color.record_status_passed));
            recorde_reason_tv.setVisibility(View.GONE);
        }
        // Positions 0 and 2 take f_c_13, while 1 and 3 take record_row_odd. A holder with no
        // adapter position (-1) gives -1 % 2 = -1 in Java, so it takes the odd color.
        if (helper.getAdapterPosition() % 2 == 0) {
            // 如果是偶数项 (0, 2, 4, ...), 设置为的背景色
            linearLayout.setBackgroundResource(R.color.f_c_13);
        } else {
            // 如果是奇数项 (1, 3, 5, ...), 设置为的背景色
            linearLayout.setBackgroundResource(R.color.record_row_odd);
        }
        recorde_state_tv.setText(item.getStatus().getAlias());
        helper.setText(R.id.time, item.getTime().getYmd());
    }


}
