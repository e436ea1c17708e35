/*
 * Pairs an alias with a val, and both PayMode and Status keep lists of these.
 */
package com.Telvirex.Driver.json.inspect

data class SelectArray(
    var alias: String,
    var `val`: String
)
