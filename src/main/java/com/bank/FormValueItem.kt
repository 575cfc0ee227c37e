/*
 * Form entry whose checked flag can change in place and which is enabled by default.
 */
package com.bank

data class FormValueItem(
    val title: String,
    val value: String,
    var isChecked: Boolean,
    val isEnable: Boolean = true
)
