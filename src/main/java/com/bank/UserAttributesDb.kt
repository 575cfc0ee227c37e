/*
 * Nullable user profile attributes, each defaulting to null, including an address and a list of
 * custom fields.
 */
package com.bank

data class UserAttributesDb(
    val phone: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val languageCode: String? = null,
    val timeZone: String? = null,
    val address: AddressDb? = null,
    val fields: List<UserFieldDb>? = null
)
