/*
 * Lazily creates one random key shared by all callers until clear drops it; the next getHashKey
 * then makes a new one.
 */
package com.tellevik.upbc.cashier.common;

import java.util.UUID;

/**
 * Request header hash-key: one random value per session, cleared on logout and regenerated on the next request
 */
public class HashKeyProvider {
    private static final HashKeyProvider INSTANCE = new HashKeyProvider();
    private String hashKey;

    public static HashKeyProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized, so two first callers at the same moment cannot each create a different key.
     */
    public synchronized String getHashKey() {
        if (hashKey == null) {
            // A random UUID with its dashes removed: 32 hexadecimal characters.
            hashKey = UUID.randomUUID().toString().replace("-", "");
        }
        return hashKey;
    }

    public synchronized void clear() {
        hashKey = null;
    }
}
