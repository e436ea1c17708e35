/*
 * Holds a count next to the list of ResultBean rows, and nothing here ties count to the size of
 * that list.
 */
package com.Telvirex.Driver.json.inspect

data class DataItemInspectOrder(
    var count: Int,
    var result: List<ResultBean>
)
