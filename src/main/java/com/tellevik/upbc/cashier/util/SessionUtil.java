package com.tellevik.upbc.cashier.util;

import com.tellevik.upbc.cashier.common.HashKeyProvider;
import com.tellevik.upbc.cashier.state.AppState;

/**
 * 登录会话：退出登录时清除内存中的会话数据（请求签名 hash-key 与当前订单状态）
 */
public class SessionUtil {

    public static void clearSession() {
        HashKeyProvider.getInstance().clear();
        AppState.reset();
    }
}
