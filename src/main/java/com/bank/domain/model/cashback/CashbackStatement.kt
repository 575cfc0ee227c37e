/*
 * Holds one cashback entry as read-only values; only operID and transactionId may be null.
 */
package com.bank.domain.model.cashback

/**
 * A plain class, not a data class, so equality compares references.
 */
class CashbackStatement(
    val accountNum: String,
    val cashBack: Double,
    val categoryLoyalty: String,
    val categoryLoyaltyName: String,
    val currencySymbol: String,
    val loyaltyImage: String,
    val operDateTime: String,
    val rateCreditFunds: Double,
    val rateOwnFunds: Double,
    val subtitle: String,
    val operID: String?,
    val id: Long,
    val plasticId: Int,
    val transactionId: Long?,
)
