/*
 * Request body pairing an account code with an amount for a fee check.
 */
package com.bank.data.network.model.utilities

data class CommunalCheckFeeRequest (
    val accountCode: String,
    val amount: Double,
)
