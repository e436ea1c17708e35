/*
 * Generic class over element type T that exposes a DiffUtil.ItemCallback accessor.
 */
package com.tellevik.upbc.cashier.diffing

import androidx.recyclerview.widget.DiffUtil

class DiffCallbackProvider<T> {

    fun getItemCallback(): DiffUtil.ItemCallback<T> = throw NullPointerException()
}
