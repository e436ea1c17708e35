package com.tellevik.upbc.cashier.http

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * When the system property `telvirex.backend` holds a base URL (a backend stand-in on this
 * machine), every request `https://<host>/<path>` is sent to `<base>/<host>/<path>` instead.
 * Without the property (on a device) the given URLs stand.
 */
class BackendOverride : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val base = System.getProperty("telvirex.backend")
        val request = chain.request()
        if (base.isNullOrEmpty()) {
            return chain.proceed(request)
        }
        val url = request.url
        val target = (base.trimEnd('/') + "/" + url.host + url.encodedPath +
                (url.encodedQuery?.let { "?$it" } ?: "")).toHttpUrl()
        return chain.proceed(request.newBuilder().url(target).build())
    }
}
