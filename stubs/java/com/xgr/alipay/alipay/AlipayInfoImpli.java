/*
 * Stand-in for EasyPay 2.x's Alipay module (com.xgr.easypay:alipay, not served): the order string the
 * server signed for the Alipay SDK.
 */
package com.xgr.alipay.alipay;

import com.xgr.easypay.base.IPayInfo;

public class AlipayInfoImpli implements IPayInfo {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
