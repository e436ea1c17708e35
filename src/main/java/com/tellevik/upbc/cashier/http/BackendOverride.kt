/*
 * Points the app's traffic at a base URL named by a system property: the interceptor rewrites
 * OkHttp requests, and rewrite does the same for image addresses handed to Glide. Both read the
 * property on every call, so setting or clearing it takes effect on the next request.
 */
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
    companion object {
        /**
         * The address an image URL is fetched from (the image loader does not use the app's HTTP
         * client): with the setting, `https://<host>/<path>` becomes `<base>/<host>/<path>`.
         */
        @JvmStatic
        fun rewrite(url: String?): String? {
            val base = System.getProperty("telvirex.backend")
            if (base.isNullOrEmpty() || url == null || !url.startsWith("https://")) {
                return url
            }
            return base.trimEnd('/') + "/" + url.removePrefix("https://")
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val base = System.getProperty("telvirex.backend")
        val request = chain.request()
        if (base.isNullOrEmpty()) {
            return chain.proceed(request)
        }
        val url = request.url
        // The original scheme and port are dropped, while host, encoded path and query are kept; a
        // base that is not a valid URL makes toHttpUrl throw.
        val target = (base.trimEnd('/') + "/" + url.host + url.encodedPath +
                (url.encodedQuery?.let { "?$it" } ?: "")).toHttpUrl()
        return chain.proceed(request.newBuilder().url(target).build())
    }
}
