package com.bank

import android.os.Parcelable
import com.bank.BankUtils.Companion.base64ToBytes
import com.bank.domain.model.p2p.P2pItem
import java.math.BigDecimal

/**
 * The SDK's amount and currency helpers live in BankUtils' companion; screens reach them through
 * this name as well (CurrencyFormatter.currencySymbol(...)).
 */
typealias CurrencyFormatter = BankUtils

/**
 * A rate as money: scale 2, half-up ("27.5" gives 27.50).
 */
fun BankUtils.Companion.format(value: String): BigDecimal = parseMoney(value)

fun BankUtils.Companion.getCurrencySymbol(currencyISO: String): String = currencySymbol(currencyISO)

fun BankUtils.Companion.indexOfP2pItem(p2pItem: P2pItem, cardsAndAccounts: ArrayList<Parcelable>): Int =
    indexOfP2pRecipient(p2pItem, cardsAndAccounts)

/**
 * A template picture arrives as base64; gives its bytes.
 */
fun BankUtils.Companion.decodePicture(picture: String): ByteArray = picture.base64ToBytes()
