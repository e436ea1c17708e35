/*
 * Describes one inspect order as plain strings for the bill, places, people and line, plus two
 * OrderTime values and two PayMode values.
 */
package com.Telvirex.Driver.json.inspect

/**
 * pay_channel reuses the PayMode type, so it carries the same alias, val and SelectArray list
 * shape as pay_mode.
 */
data class InspectOrderDetails(
    var billno: String,
    var driver_code: String,
    var start_name: String,
    var end_name: String,
    var consumer_name: String,
    var send_consumer_name: String,
    var driver_real_name: String,
    var driver_phone: String,
    var inspection_line_name: String,
    var order_time: OrderTime,
    var pay_time: OrderTime,
    var pay_mode: PayMode,
    var pay_channel: PayMode
)
