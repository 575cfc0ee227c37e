/*
 * Holds only a nullable account IBAN and passes it through without conversion.
 */
package com.bank.data.network.model.deposit

data class AccountRest(
    val accountIban: String?
)
