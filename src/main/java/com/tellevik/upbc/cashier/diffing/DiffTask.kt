/*
 * Runnable base carrying a holder and old and new lists, all lateinit.
 */
package com.tellevik.upbc.cashier.diffing

internal abstract class DiffTask : Runnable {
    lateinit var holder: DiffHolder
    lateinit var oldItems: List<Any?>
    lateinit var newItems: List<Any?>
}
