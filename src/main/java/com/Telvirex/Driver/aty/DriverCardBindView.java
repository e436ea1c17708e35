/*
 * Fills the bottom licence-type dialog with a wheel of the card names from the server. It
 * preselects the first entry, and its select and confirm listeners write the chosen name and type
 * back onto the registration activity.
 */
package com.Telvirex.Driver.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.json.JsonDriverCardMode;
import com.contrarywind.view.WheelView;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.kongzue.dialog.v3.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class DriverCardBindView implements CustomDialog.OnBindView {
    public final DriverRegister2Activity activity;
    public final List<JsonDriverCardMode.DataBean> cardList;

    public DriverCardBindView(DriverRegister2Activity activity, List<JsonDriverCardMode.DataBean> cardList) {
        this.activity = activity;
        this.cardList = cardList;
    }

    @Override
    public void onBind(final CustomDialog dialog, View v) {
        WheelView card_wheel = v.findViewById(R.id.card_wheel);
        ImageView cancel = v.findViewById(R.id.cancel_iv);
        TextView confirm = v.findViewById(R.id.confirm_tv);

        card_wheel.setCyclic(false);

        List<String> driverCards = new ArrayList<>();
        for (int i = 0; i < cardList.size(); i++) {
            driverCards.add(cardList.get(i).getName());
        }
        // The first entry becomes the default so that confirming without moving the wheel still
        // sets both fields. This needs cardList to hold at least one entry, because index 0 is
        // read directly.
        activity.driverLicenceType = cardList.get(0).getName();
        activity.driverCardType = cardList.get(0).getType();
        // Wheel positions match cardList indexes, because driverCards was built in the same order.
        // DriverCardSelectListener relies on this to look up the chosen entry by position.
        card_wheel.setAdapter(new ArrayWheelAdapter<>(driverCards));
        card_wheel.setOnItemSelectedListener(new DriverCardSelectListener(this));

        // Cancel only closes the dialog. Any type already stored by the wheel listener stays on
        // the activity, but the visible label is not changed.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.doDismiss();
            }
        });
        // Only confirm copies the chosen name into the visible licence field, which validateInput
        // checks for emptiness.
        confirm.setOnClickListener(new DriverCardConfirmListener(this, dialog));
    }
}
