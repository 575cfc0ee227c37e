/*
 * Holds a phone number with an optional name and avatar.
 */
package com.bank.data.repository

data class SimpleContact(
    val phone: String,
    val name: String?,
    val avatar: String?,
)
