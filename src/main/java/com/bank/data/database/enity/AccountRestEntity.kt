/*
 * Holds one nullable account IBAN string as a plain data class.
 */
package com.bank.data.database.enity

data class AccountRestEntity(
    val accountIban : String?
)
