/*
 * Groups field items under one code; fields may be null.
 */
package com.bank.data.network.model.utilities

data class FieldSet(
    val code: String,
    val fields: List<FieldItem>? = null
)
