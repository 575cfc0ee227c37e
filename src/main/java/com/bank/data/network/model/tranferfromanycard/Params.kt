package com.bank.data.network.model.tranferfromanycard

/**
 * Card holder's name and phone, RSA-encrypted like the card fields.
 */
data class Params(
    val name: String,
    val phone: String
)
