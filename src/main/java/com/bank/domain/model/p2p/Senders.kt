/*
 * Groups the cards and accounts a transfer can be sent from, and offers them merged, in display
 * order, or narrowed to one IBAN match.
 */
package com.bank.domain.model.p2p

import android.os.Parcelable
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card

data class Senders(
    val cards: List<Card> = emptyList(),
    val accounts: List<Account> = emptyList()
) {
    val all: List<Parcelable> get() = listOf(cards, accounts).flatten()
    /**
     * Cards always stay ahead of accounts, and each group is sorted only within itself.
     */
    val sortedSenders: List<Parcelable> get() = listOf(cards.sortedBy { it.settings.order }, accounts.sortedBy { it.order }).flatten()

    /**
     * A matching card wins over a matching account, so the result holds one item or is empty.
     */
    fun getCardOrAccountForIsExchangeDeposit(iban: String?): List<Parcelable> {
        var card = cards.firstOrNull { it.iban == iban }
        var account = accounts.firstOrNull { it.iban == iban }
        return when {
            card != null -> listOf(card)
            account != null -> listOf(account)
            else -> emptyList()
        }
    }
}
