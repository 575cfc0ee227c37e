/*
 * Holds one contact with a required phone number and an optional avatar.
 */
package com.bank.domain.model.topupphone

data class PhoneContact(
    val id: String,
    val name: String,
    val phone: String,
    val avatar: String? = null
)
