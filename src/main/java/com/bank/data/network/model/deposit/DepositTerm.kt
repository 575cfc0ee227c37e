/*
 * Carries the optional day and month names for a deposit term.
 */
package com.bank.data.network.model.deposit

data class DepositTerm(
    val nameDay: String?,
    val nameMonth: String?
)
