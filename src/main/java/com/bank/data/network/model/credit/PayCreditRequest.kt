/*
 * Credit payment request body sending amount and currency as strings.
 */
package com.bank.data.network.model.credit

data class PayCreditRequest(
    val from: String,
    val amount: String,
    val currency: String
)
