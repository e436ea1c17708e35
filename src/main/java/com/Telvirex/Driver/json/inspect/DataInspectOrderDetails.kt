/*
 * Wraps one inspect order's InspectOrderDetails together with a response code and message.
 */
package com.Telvirex.Driver.json.inspect

data class DataInspectOrderDetails(
    var code: Int,
    var msg: String,
    var `data`: InspectOrderDetails
)
