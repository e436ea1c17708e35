/*
 * Holds one moment as four separate strings, and nothing here parses them or checks that they
 * agree.
 */
package com.Telvirex.Driver.json.inspect

data class OrderTime(
    var Ymd: String,
    var YmdHis: String,
    var mdHi: String,
    var stamp: String
)
