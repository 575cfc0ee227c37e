package com.bank.domain.model.credit

/**
 * The payment side of a [CustomerCredit]: [moneyMonthly] is the mandatory monthly payment
 * (mandatoryPaymentAmount).
 */
class CustomerCreditPayment(
    val moneyMonthly: Double
)
