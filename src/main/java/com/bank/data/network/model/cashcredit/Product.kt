/*
 * Pairs a product id with its product code; both default to null.
 */
package com.bank.data.network.model.cashcredit

data class Product(
    val id: String? = null,
    val product_code: String? = null
)
