/*
 * Stand-in for EasyPay 2.x (com.xgr.easypay:EasyPay, not served): what one payment needs, as the server
 * signed it.
 */
package com.xgr.easypay.base;

public interface IPayInfo {
}
