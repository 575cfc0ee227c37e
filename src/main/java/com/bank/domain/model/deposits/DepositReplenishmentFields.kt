/*
 * Mutable replenishment input; each field starts empty or zero except currency, which defaults to
 * UAH.
 */
package com.bank.domain.model.deposits

data class DepositReplenishmentFields(
    var amount: Double = 0.0,
    var accountFrom: String = "",
    var newDepositId: String = "",
    var currency: String = "UAH",
    var comment: String = ""
)
