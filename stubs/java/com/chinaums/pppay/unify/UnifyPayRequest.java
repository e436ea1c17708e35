/*
 * Stand-in for the ChinaUMS unify-pay SDK's request (com.chinaums.pppay.unify): the channel and the
 * order data of a pay request.
 */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public static final String CHANNEL_ALIPAY_MINI_PROGRAM = "04";

    public String payChannel;
    public String payData;
}
