/*
 * Holds an alias, a val and a list of SelectArray entries; the backticks let the keyword val serve
 * as a property name.
 */
package com.Telvirex.Driver.json.inspect

data class PayMode(
    var alias: String,
    var select_array: List<SelectArray>,
    var `val`: String
)
