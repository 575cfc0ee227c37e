/*
 * Holds optional region, town, address and postcode values, each defaulting to null.
 */
package com.bank

data class AddressDb (
    val region: String? = null,
    val town: String? = null,
    val address: String? = null,
    val postcode: String? = null
)
