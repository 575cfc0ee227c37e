package com.bank

import android.os.Parcelable
import com.bank.BankUtils.Companion.base64ToBytes
import com.bank.BankUtils.Companion.decryptCardData
import com.bank.data.keystore.RSA
import com.bank.domain.model.card.Card
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.templates.TemplateSenderType
import java.security.KeyPair
import java.security.PrivateKey
import java.security.PublicKey

/*
 * Other names screens use for the helpers in BankUtils' companion (ColorUtils.parseColorOrNull,
 * AppUtils.generateKeyPair, ...), and the other names of its members they call.
 */

typealias ColorUtils = BankUtils

typealias AppUtils = BankUtils

typealias UiUtils = BankUtils

typealias ColorHelper = BankUtils

typealias ColorResolver = BankUtils

typealias DesignUtils = BankUtils

typealias RsaKeyUtils = BankUtils

fun BankUtils.Companion.toIntColorOrNull(color: String?): Int? = parseColorOrNull(color)

fun BankUtils.Companion.resolve(color: String?): Int? = parseColorOrNull(color)

fun BankUtils.Companion.generateKeyPair(): KeyPair = generateRsaKeyPair()

fun BankUtils.Companion.publicKeyToString(key: PublicKey?): String = encodePublicKey(key)

fun BankUtils.Companion.privateKeyToString(key: PrivateKey?): String = encodePrivateKey(key)

fun BankUtils.Companion.stringToPublicKey(base64String: String): PublicKey = decodePublicKey(base64String)

fun BankUtils.Companion.stringToPrivateKey(base64String: String): PrivateKey = decodePrivateKey(base64String)

/**
 * Decrypts the card's number and expiry in place.
 */
fun BankUtils.Companion.decryptCard(card: Card, rsa: RSA) {
    card.decryptCardData(rsa)
}

/**
 * The position of the template's sender among the cards and accounts; -1 when absent.
 */
fun BankUtils.Companion.findSenderIndex(
    cardsAndAccounts: List<Parcelable>,
    sender: TemplateSenderType,
    senderId: String
): Int = indexOfSender(cardsAndAccounts, sender, senderId)

/**
 * The position of the card or account payment among the senders; -1 when absent.
 */
fun BankUtils.Companion.indexOfItem(p2pItem: P2pItem, cardsAndAccounts: ArrayList<Parcelable>): Int =
    indexOfP2pRecipient(p2pItem, cardsAndAccounts)

/**
 * A provider logo arrives as base64; gives its bytes.
 */
fun BankUtils.Companion.decodeLogo(logo: String): ByteArray = logo.base64ToBytes()
