/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi, native engine, not usable here): the SDK's own
 * navigation component. showRouteActivity opens its page (AmapRouteActivity, declared by the app as the SDK
 * asks) with the given params; the page tells the callback when it is left.
 */
package com.amap.api.navi;

import android.content.Context;
import android.content.Intent;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviParams params;
    private INaviInfoCallback callback;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        this.params = params;
        this.callback = callback;
        Intent intent = new Intent(context, AmapRouteActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    AmapNaviParams params() {
        return params;
    }

    INaviInfoCallback callback() {
        return callback;
    }
}
