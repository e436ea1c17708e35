/*
 * Lists JsonMoneyDetails entries as title/value pairs in item_errand_money_details rows.
 */
package com.Telvirex.Driver.adapter.run;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.json.run.JsonMoneyDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ErrandMoneyDetailsAdapter extends BaseQuickAdapter<JsonMoneyDetails, BaseViewHolder> {
    public ErrandMoneyDetailsAdapter() {
        super(R.layout.item_errand_money_details);
    }

    @Override
    public void convert(BaseViewHolder helper, JsonMoneyDetails item) {
        // Rows hold no state or listeners, so binding is just two text assignments from the item.
        helper.setText(R.id.reason_name, item.getTitle());
        helper.setText(R.id.num, item.getValue());
    }
}
