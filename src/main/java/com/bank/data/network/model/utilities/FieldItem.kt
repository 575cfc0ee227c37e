/*
 * Holds one field with required code and value, optional name.
 */
package com.bank.data.network.model.utilities

data class FieldItem(
    val code: String,
    val value: String,
    val name: String?
)
