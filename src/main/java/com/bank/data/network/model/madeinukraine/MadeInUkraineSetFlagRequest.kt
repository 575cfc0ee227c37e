/*
 * Request body for setting a Boolean flag; account and plasticID are optional, while currencyCode
 * and flag are required.
 */
package com.bank.data.network.model.madeinukraine

data class MadeInUkraineSetFlagRequest(
    val account: String? = null,
    val plasticID: Int? = null,
    val currencyCode: String,
    val flag: Boolean,
)
