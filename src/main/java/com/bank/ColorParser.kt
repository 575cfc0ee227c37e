/*
 * Adds BankUtils companion helpers that forward to extension functions: Base64 decoding to bytes,
 * card data decryption with an RSA key, and clipboard copying with the arguments swapped.
 */
package com.bank

import androidx.fragment.app.FragmentActivity
import com.bank.BankUtils.Companion.base64ToBytes
import com.bank.BankUtils.Companion.decryptCardData
import com.bank.data.keystore.RSA
import com.bank.domain.model.card.Card

fun BankUtils.Companion.base64ToBytes(base64: String): ByteArray = base64.base64ToBytes()

fun BankUtils.Companion.decryptCardData(card: Card, rsa: RSA) {
    card.decryptCardData(rsa)
}

fun BankUtils.Companion.copyTextToClipboard(fragmentActivity: FragmentActivity, text: String) {
    copyToClipboard(text, fragmentActivity)
}
