/*
 * A single Gson is built at class load and shared; Gson instances can be used from several
 * threads.
 */
package com.tellevik.upbc.cashier.json;

import com.google.gson.Gson;

/**
 * Shared Gson instance
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
