package com.tellevik.upbc.cashier.http

interface HttpListener {
    /**
     * 请求成功回调
     * @param url  请求地址
     * @param json 返回的json字符串
     */
    fun onSuccess(url: String, json: String)

    fun onError(errorMsg: String)

    /**
     * Called only for server code 102, right after onError.
     */
    fun onStatusCode(statusCode: Int)
}
