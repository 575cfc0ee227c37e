package com.bank

import android.util.Log

/**
 * Analytics events of the cash credit result screen. No analytics service is wired into the SDK,
 * so log() writes the event to the log.
 */
sealed class Event(val name: String) {

    /** Confirm on the result screen: the product, the card title, the amount and the source tag. */
    data class CashCreditCalc(
        val currency: Currency,
        val cardTitle: String?,
        val amount: Double,
        val source: String
    ) : Event("cash_credit_calc")

    /** Cancel on the result screen. */
    data class CashCreditCanceled(
        val currency: Currency
    ) : Event("cash_credit_canceled")

    fun log() {
        Log.d("Event", "$name: $this")
    }
}
