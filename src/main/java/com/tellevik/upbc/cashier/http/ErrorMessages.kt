/*
 * Turns network failure text and HTTP status codes into short Chinese messages for display. Both
 * methods are pure lookups with the same fallback text for anything they don't recognise.
 */
package com.tellevik.upbc.cashier.http

import com.tellevik.upbc.cashier.util.CommonUtil

internal class ErrorMessages {

    @JvmField
    val noAddressHint = "No address associated with hostname"
    @JvmField
    val connectFailedRaw = "failed to connect"
    @JvmField
    val connectFailedText = "Failed to connect"
    @JvmField
    val timeoutKeyword = "timeout"

    //根据错误信息返回中文说明
    fun translateReason(reason: String): String {
        // Branches are tried in order and matching is case-sensitive, so both spellings of the
        // connect failure are listed; a message such as "failed to connect ... timeout" hits the
        // connect branch before the timeout one.
        return when {
            CommonUtil.isEmpty(reason) -> "未知错误"
            reason.contains(noAddressHint) -> "无法连接到服务器"
            reason.contains(connectFailedRaw) -> "服务器连接失败"
            reason.contains(connectFailedText) -> "服务器连接失败"
            reason.contains(timeoutKeyword) -> "连接超时"
            else -> "未知错误"
        }
    }

    //根据错误状态码返回中文说明
    fun translateStatusCode(statusCode: Int): String {
        // Codes not listed, for example 402 or 502, fall through to the unknown-error text.
        return when (statusCode) {
            400 -> "错误请求"
            401 -> "身份验证错误"
            403 -> "服务器拒绝请求"
            404 -> "未找到"
            408 -> "请求超时"
            409 -> "请求冲突"

            415 -> "不支持的媒体类型"
            500 -> "服务器内部错误"
            503 -> "服务不可用"
            else -> "未知错误"
        }
    }
}
