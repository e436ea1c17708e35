/*
 * Appends the stored token and city_tag as encoded query parameters to a page address, then any
 * extra query text.
 */
package com.tellevik.upbc.cashier.api;

import android.content.Context;
import android.net.Uri;

import com.Telvirex.Driver.base.BaseApplication;
import com.tellevik.upbc.cashier.util.PrefsUtil;

/**
 * H5 page URL: appends the current driver's token and city_tag to baseUrl (which ends with "?"), followed by extraQuery (e.g. "&order_mode_code=1")
 */
public class UrlBuilder {

    public static String build(String baseUrl, String extraQuery) {
        Context context = BaseApplication.getInstance().getApplicationContext();
        StringBuilder builder = new StringBuilder(baseUrl);
        // A separator is added only when needed: a base "page" gets "?", "page?a=1" gets "&", and
        // a base already ending in "?" or "&" gets none.
        if (!baseUrl.endsWith("?") && !baseUrl.endsWith("&")) {
            builder.append(baseUrl.contains("?") ? "&" : "?");
        }
        builder.append("token=").append(Uri.encode(PrefsUtil.getString(context, "token")));
        builder.append("&city_tag=").append(Uri.encode(PrefsUtil.getString(context, "city_tag")));
        // extraQuery is appended as given, without encoding, so it must bring its own leading "&".
        if (extraQuery != null) {
            builder.append(extraQuery);
        }
        return builder.toString();
    }
}
