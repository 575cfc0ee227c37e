package com.bank.data.network.model.tranferfromanycard

/**
 * The sender card, its fields RSA-encrypted, with the holder in params.
 */
data class FromCard(
    val pan: String,
    val cvv: String,
    val expirationYear: String,
    val expirationMonth: String,
    val params: Params
)
