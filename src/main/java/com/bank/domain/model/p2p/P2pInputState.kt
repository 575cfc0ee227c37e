/*
 * Describes the input field state: an empty default, a phone number with its validity, or a
 * formatted card number.
 */
package com.bank.domain.model.p2p

sealed class P2pInputState {
    object Default : P2pInputState()
    data class PhoneNumber(val isValid: Boolean) : P2pInputState()
    data class CardNumber(
        val isValid: Boolean,
        val formattedNumber: String,
        val maxLengthEditText: Int
    ) : P2pInputState()
}
