/*
 * Nested display details of a cashback statement; any field may be absent, and the statement
 * mapper supplies the defaults.
 */
package com.bank.data.network.model.cashback

data class CashbackStatementDisplayedData(
    val categoryLoyalty: String?,
    val categoryLoyaltyName: String?,
    val currencySymbol: String?,
    val loyaltyImage: String?,
    val operDateTime: String?,
    val rateCreditFunds: Double?,
    val rateOwnFunds: Double?,
    val subtitle: String?
)
