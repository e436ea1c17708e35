/*
 * Maps one list entry from JSON. SerializedName maps snake_case keys onto camelCase properties,
 * while distance, estimatedAmount and type use their own names as keys. Every field is a String,
 * including the time and stamp values.
 */
package com.Telvirex.Driver.json

import com.google.gson.annotations.SerializedName

data class JsonOrderRobCenterItem(
        @SerializedName("consumer_name") var consumerName: String,
        var distance: String,
        @SerializedName("end_name") var endName: String,
        var estimatedAmount: String,
        @SerializedName("order_code") var orderCode: String,
        @SerializedName("order_type") var orderType: String,
        @SerializedName("order_time") var orderTime: String,
        @SerializedName("reservation_order_stamp") var reservationOrderStamp: String,
        @SerializedName("start_name") var startName: String,
        var type: String)
