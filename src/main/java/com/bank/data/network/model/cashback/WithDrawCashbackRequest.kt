/*
 * Cashback withdrawal request. It defaults to an amount of 0.0 with isOnlyInfo set to true.
 */
package com.bank.data.network.model.cashback

data class WithDrawCashbackRequest(
    val plasticID: Int?,
    val account: String? = null,
    val currencyCode: String = "980",
    val amount: Double = 0.0,
    val isOnlyInfo: Boolean = true
)
