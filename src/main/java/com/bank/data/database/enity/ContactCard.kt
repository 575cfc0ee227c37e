/*
 * Pairs a contact card's id with its provider string.
 */
package com.bank.data.database.enity

data class ContactCard(val id: String, val provider: String)
