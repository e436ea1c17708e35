/*
 * Status has the same fields as PayMode but is a separate type, so a value of one cannot be passed
 * where the other is expected.
 */
package com.Telvirex.Driver.json.inspect

data class Status(
    var alias: String,
    var select_array: List<SelectArray>,
    var `val`: String
)
