/*
 * Carries a single nullable account IBAN; equality and hashing come from that field alone.
 */
package com.bank.data.database.enity

data class AccountPayPercEntity(
    val accountIban : String?
)
