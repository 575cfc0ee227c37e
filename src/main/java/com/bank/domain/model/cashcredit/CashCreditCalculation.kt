package com.bank.domain.model.cashcredit

/** Result of a cash credit calculation: the amount the client gets. */
data class CashCreditCalculation(
    val amount: Double
)
