/*
 * Pairs a code string with an untyped, insertion-ordered map of fields.
 */
package com.bank

class FieldMapRequest(
    val code: String,
    val fieldMap: LinkedHashMap<*, *>,
)
