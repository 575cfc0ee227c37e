/*
 * Holds the plastic, contract, amount and uid values of one transfer.
 */
package com.bank

data class AddTransferModel(
    val plasticID: String = "",
    val contractID: String = "",
    val amount: Int = 0,
    val uid: String = "",
)
