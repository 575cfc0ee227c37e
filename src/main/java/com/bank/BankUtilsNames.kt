package com.bank

import com.bank.BankUtils.Companion.base64ToBytes
import com.bank.BankUtils.Companion.decryptCardData
import com.bank.data.keystore.RSA
import com.bank.domain.model.card.Card

/*
 * Other names screens use for members of BankUtils' companion.
 */

/**
 * Decrypts the card's number and expiry in place.
 */
fun BankUtils.Companion.decryptCard(card: Card, rsa: RSA) {
    card.decryptCardData(rsa)
}

/**
 * A provider logo arrives as base64; gives its bytes.
 */
fun BankUtils.Companion.decodeLogo(logo: String): ByteArray = logo.base64ToBytes()
