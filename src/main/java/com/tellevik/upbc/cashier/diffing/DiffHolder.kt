/*
 * Mutable holder for one diff callback provider of any element type.
 */
package com.tellevik.upbc.cashier.diffing

internal class DiffHolder {
    var provider: DiffCallbackProvider<*>? = null
}
