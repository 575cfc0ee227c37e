/*
 * Wraps one nullable account IBAN string in a value-compared data class.
 */
package com.bank.data.database.enity

data class AccountPayDepoEntity(
    val accountIban : String?
)
