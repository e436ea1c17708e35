package com.tellevik.upbc.cashier.common;

import java.util.UUID;

/**
 * 请求头 hash-key：每个会话一个随机值，退出登录时清除，下次请求时重新生成
 */
public class HashKeyProvider {
    private static final HashKeyProvider INSTANCE = new HashKeyProvider();
    private String hashKey;

    public static HashKeyProvider getInstance() {
        return INSTANCE;
    }

    public synchronized String getHashKey() {
        if (hashKey == null) {
            hashKey = UUID.randomUUID().toString().replace("-", "");
        }
        return hashKey;
    }

    public synchronized void clear() {
        hashKey = null;
    }
}
