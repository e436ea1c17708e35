/*
 * Stand-in for EasyPay 2.x's WeChat module (com.xgr.easypay:wechatpay, not served): sends the pay request to
 * the WeChat app through the WeChat SDK (IWXAPI.sendReq). Without the WeChat app the payment fails at once.
 * WeChat answers through the app's WXPayEntryActivity, which this app does not have.
 */
package com.xgr.wechatpay.wxpay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public class WXPay implements IPayStrategy<WXPayInfoImpli> {
    /** failed(): the WeChat app is not installed or too old to pay */
    public static final int WECHAT_NOT_INSTALLED = -100;

    private static WXPay instance;

    public static synchronized WXPay getInstance() {
        if (instance == null) {
            instance = new WXPay();
        }
        return instance;
    }

    @Override
    public void pay(Activity activity, WXPayInfoImpli payInfo, IPayCallback payCallback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), null);
        api.registerApp(payInfo.getAppid());
        if (!api.isWXAppInstalled()) {
            if (payCallback != null) {
                payCallback.failed(WECHAT_NOT_INSTALLED, "未安装微信或微信版本过低");
            }
            return;
        }
        PayReq req = new PayReq();
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayId();
        req.packageValue = payInfo.getPackageValue();
        req.nonceStr = payInfo.getNonceStr();
        req.timeStamp = payInfo.getTimestamp();
        req.sign = payInfo.getSign();
        api.sendReq(req);
    }
}
