/*
 * Pairs a field set code with its list of Field entries; both are non-null.
 */
package com.bank.data.network.model.p2p

data class StructuredDescriptionFieldSet(
    val code: String,
    val fields: List<Field>
)
