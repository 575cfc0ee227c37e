package com.bank

import androidx.fragment.app.FragmentActivity
import com.bank.BankUtils.Companion.base64ToBytes
import com.bank.BankUtils.Companion.decryptCardData
import com.bank.data.keystore.RSA
import com.bank.domain.model.card.Card

/**
 * The SDK's colour and text helpers live in BankUtils' companion; screens reach them through this
 * name as well (ColorParser.parseColorOrNull(...)).
 */
typealias ColorParser = BankUtils

/**
 * The companion itself, for callers that name it ColorParser.CurrencyFormatter.
 */
val BankUtils.Companion.CurrencyFormatter: BankUtils.Companion
    get() = this

// The names below are the ones screens use for parseColorOrNull: a null or malformed colour
// string gives null.

fun BankUtils.Companion.parseColor(color: String?): Int? = parseColorOrNull(color)

fun BankUtils.Companion.parse(color: String?): Int? = parseColorOrNull(color)

fun BankUtils.Companion.resolveColor(color: String?): Int? = parseColorOrNull(color)

fun BankUtils.Companion.toParsableColorOrNull(color: String?): Int? = parseColorOrNull(color)

fun BankUtils.Companion.toColorIntOrNull(color: String?): Int? = parseColorOrNull(color)

fun BankUtils.Companion.getColor(color: String?): Int? = parseColorOrNull(color)

fun BankUtils.Companion.toColorOrNull(color: String?): Int? = parseColorOrNull(color)

fun BankUtils.Companion.parseInCustomBXColor(color: String?): Int? = parseColorOrNull(color)

fun BankUtils.Companion.getColorOrNull(color: String?): Int? = parseColorOrNull(color)

fun BankUtils.Companion.base64ToBytes(base64: String): ByteArray = base64.base64ToBytes()

fun BankUtils.Companion.decryptCardData(card: Card, rsa: RSA) {
    card.decryptCardData(rsa)
}

fun BankUtils.Companion.copyTextToClipboard(fragmentActivity: FragmentActivity, text: String) {
    copyToClipboard(text, fragmentActivity)
}
