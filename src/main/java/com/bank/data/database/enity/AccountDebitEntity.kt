/*
 * Groups an account's IBAN and currency codes, and any of them may be null.
 */
package com.bank.data.database.enity

data class AccountDebitEntity(
    val accountIban: String?,
    val currencyCode: String?,
    val currencyISO: String?,
)
