/*
 * Holds a contact's phone number with an optional name and avatar.
 */
package com.bank.domain.usecase.templates

data class SimpleContact(
    val phone: String,
    val name: String?,
    val avatar: String?
)
