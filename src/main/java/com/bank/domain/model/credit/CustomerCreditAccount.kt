package com.bank.domain.model.credit

/**
 * The balance side of a [CustomerCredit] as the credit details screen reads it, taken from the
 * credit's own fields: [coins] the debt left (currentGrossAmount), [sum] the whole sum to repay
 * (startGrossAmount), [sumOriginal] the sum lent (startNetAmount), [overDueSum] the overdue amount.
 * [nextDate] is the next payment date in seconds; the credit carries that date only as the text
 * mandatoryPaymentDate, whose format nothing declares, so it stays null.
 */
class CustomerCreditAccount(
    val coins: Double,
    val sum: Double,
    val sumOriginal: Double,
    val overDueSum: Double,
    val nextDate: Long? = null
)
