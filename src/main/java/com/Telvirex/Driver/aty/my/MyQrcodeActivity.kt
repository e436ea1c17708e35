/*
 * Shows the driver's name and loads an order QR image from a URL that the server returns. initView
 * fills in the name from tokenDetails and requests the QR data. onSuccess parses the reply and
 * passes the first URL, after rewriting it, to LoadingChecker.
 */
package com.Telvirex.Driver.aty.my

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.Telvirex.Driver.R
import com.Telvirex.Driver.base.BaseActivity
import com.Telvirex.Driver.json.JsonQrCode
import com.Telvirex.Driver.json.JsonTokenDetails
import com.tellevik.upbc.cashier.api.DriverApiClient
import com.tellevik.upbc.cashier.image.LoadingChecker
import com.tellevik.upbc.cashier.json.GsonUtil

class MyQrcodeActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.aty_myqrcode_layout

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        titleView.text = "下单码"
        try {
            // Any exception while reading tokenDetails or the name view is printed and skipped, so
            // the QR request below is still sent.
            val data: JsonTokenDetails.DataBean = tokenDetails
            val name: TextView = findViewById(R.id.driver_name) as TextView

            name.text = "司机姓名：" + data.name
        } catch (e: Exception) {
            e.printStackTrace()
        }

        DriverApiClient(this, this).getScanOrderQrcode();
    }

    override fun onSuccess(url: String, json: String) {

        if (url.contains("getScanOrderQrcode")) {
            val bean = GsonUtil.getGson().fromJson(
                json,
                JsonQrCode::class.java
            )
            // A null or empty list leaves the image view untouched; only element 0 is used.
            if (bean.data != null && bean.data.size > 0) {
                var codeUrl = bean.data.get(0)
                // Each "%" becomes "/", so "a%b%c" turns into "a/b/c" before loading.
                var dashSplit = Regex("%").replace(codeUrl, "/")
                val webImageView = findViewById(R.id.web_img) as ImageView
                LoadingChecker.loadImage(this, dashSplit, webImageView)
            }
        }
    }
}
