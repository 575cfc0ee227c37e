/*
 * Classifies typed recipient text as a phone number, a card number or neither. For a card it also
 * returns the text to display and a length limit for the input field.
 */
package com.bank.domain.usecase.p2p

import com.bank.domain.model.p2p.P2pInputState

class P2pGetInputStateUseCaseImpl : P2pGetInputStateUseCase {
    override fun invoke(text: String): P2pInputState {
        val replaceString = text.replace(" ", "")
        // the phone range is checked against the text as typed, spaces included
        val currentLength = text.length
        // phone number
        if (currentLength in LENGTH_PHONE_NUMBER) {
            return P2pInputState.PhoneNumber(isMatchesPhoneNumber(text))
        }
        // card number
        if (replaceString.length == LENGTH_CARD_NUMBER) {
            if (isStringExistOnlyDigits(replaceString)) {
                // valid value
                return P2pInputState.CardNumber(
                    true,
                    formatCardNumber(replaceString),
                    MAX_LENGTH_EDIT_TEXT_19,
                )
            }
            // Sixteen characters that include a non-digit give an invalid card state holding the
            // stripped text, with a limit of 16.
            return P2pInputState.CardNumber(false, replaceString, MAX_LENGTH_EDIT_TEXT_16)
        }
        return P2pInputState.Default
    }

    private fun formatCardNumber(trimmed: String) = trimmed.chunked(4).joinToString(" ")

    private fun isMatchesPhoneNumber(text: String) = text.matches(Regex(REGEX_MOBILE_PHONE_NUMBER))

    private fun isStringExistOnlyDigits(card: String) = card.matches(Regex(REGEX_ONLY_DIGITS))

    companion object {
        private val LENGTH_PHONE_NUMBER = (10..15)
        private const val LENGTH_CARD_NUMBER = 16

        private const val MAX_LENGTH_EDIT_TEXT_16 = LENGTH_CARD_NUMBER
        // This is sixteen digits plus the three spaces that formatCardNumber inserts between
        // groups of four.
        private const val MAX_LENGTH_EDIT_TEXT_19 = MAX_LENGTH_EDIT_TEXT_16 + 3

        private const val REGEX_MOBILE_PHONE_NUMBER = """^\+?[0-9 ]+"""
        private const val REGEX_ONLY_DIGITS = "[0-9]+"
    }
}
