package com.Telvirex.Driver.json

/**
 * Every field, including the amount, distance and times, is held as a String.
 */
data class JsonOrderRobCenterItem(
        var consumer_name: String,
        var distance: String,
        var end_name: String,
        var estimatedAmount: String,
        var order_code: String,
        var order_type: String,
        var order_time: String,
        var reservation_order_stamp: String,
        var start_name: String,
        var type: String)
