/*
 * Wraps a phone number that may be absent and defaults to null.
 */
package com.bank.domain.model.topupphone

data class PhoneNumberInfo(
    val phoneNumber: String? = null
)
