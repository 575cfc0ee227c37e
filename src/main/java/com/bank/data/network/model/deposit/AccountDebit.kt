/*
 * Carries an account IBAN, currency code and ISO value, all nullable.
 */
package com.bank.data.network.model.deposit

data class AccountDebit(
    val accountIban: String?,
    val currencyCode: String?,
    val currencyISO: String?
)
