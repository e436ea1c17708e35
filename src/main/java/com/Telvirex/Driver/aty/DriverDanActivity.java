/*
 * Shows a web page inside the url_view container under a fixed title. onCreate builds the address
 * with UrlBuilder and passes the container and address to initAgentWeb. initViews only sets the
 * title text.
 */
package com.Telvirex.Driver.aty;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseWebActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellevik.upbc.cashier.api.UrlBuilder;

@Route(path = "/driver/driverDanAty")
public class DriverDanActivity extends BaseWebActivity {
    @BindView(R.id.url_view)
    public LinearLayout url_view;

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_dan;
    }

    @Override
    public void initViews() {
        titleView.setText("荣誉称号");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The address is a fixed page base passed to UrlBuilder with an empty second argument.
        // Whatever it returns is loaded into url_view.
        String url = UrlBuilder.build("https://h5.service.example/#/pages/driver/getDan?","");
        initAgentWeb(url_view, url);
    }
}
