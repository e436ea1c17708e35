/*
 * Wraps a page of inspect orders, given as a count plus rows, together with a response code and
 * message.
 */
package com.Telvirex.Driver.json.inspect

data class DataInspectOrderList(
    var code: Int,
    var msg: String,
    var `data`: DataItemInspectOrder
)
