/*
 * Holds one currency type entry, where isChecked is mutable selection state that defaults to
 * false.
 */
package com.bank

data class CurrencyTypeItem(
    val order: Int?,
    val type: String?,
    val sourceName: String?,
    var isChecked: Boolean = false
)
