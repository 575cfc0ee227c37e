/*
 * Request body carrying a starting net amount, which defaults to 0.0 when omitted.
 */
package com.bank.data.network.model.credit

data class InstallmentModelsRequest(
    val startNetAmount: Double = 0.0
)
