/*
 * Holds two non-null strings, plasticId and step, as one value.
 */
package com.bank.data.network.model.alias

data class AliasManagmentBody(
    val plasticId: String,
    val step: String
)
