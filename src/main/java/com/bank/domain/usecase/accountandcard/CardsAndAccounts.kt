/*
 * Builds combined Parcelable lists from a set of cards and accounts, with cards always placed
 * before accounts. The card filter looks up blocked statuses on accounts with matching IBANs, and
 * the account filter checks matching cards' statuses. Each filter sorts its result by balance
 * amount, highest first. The parameterised getAll narrows those base results further by currency,
 * sign, credit flag, minimum amount and ownership, while getAllWithOutFilter returns both lists
 * untouched.
 */
package com.bank.domain.usecase.accountandcard

import android.os.Parcelable

import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.OwnerShip

data class CardsAndAccounts(
    val cards: List<Card>,
    val accounts: List<Account>
) {
    // Blocked accounts are dropped; a default linked-card account stays only if one of its cards has a non-zero status
    private fun accountFiltered(accounts: List<Account>, cards: List<Card>): List<Account> =
        accounts.filter {
            // Traced case by case: any status in NEED_BLOCK_ACCOUNT_VALUES (e.g. "3") drops the
            // account whatever its settings, and an unblocked account is kept outright when it is
            // not a linked card, or when it is linked but not default.
            !((it.status in NEED_BLOCK_ACCOUNT_VALUES ||
                    it.settings.isLinkedCard) &&
                    (!it.settings.isLinkedCard ||
                            it.settings.isDefault || it.status in NEED_BLOCK_ACCOUNT_VALUES)) ||
                    (it.status !in NEED_BLOCK_ACCOUNT_VALUES &&
                            it.settings.isLinkedCard &&
                            cards.filter { card ->
                                card.iban == it.iban
                            }.any { card ->
                                card.statusId != 0
                            })
        }.sortedByDescending { it.balances.amount }

    /**
     * Keeps cards with statusId 0 that are not OWNER_ACC, sorted by balance amount, highest first.
     */
    private fun cardFiltered(cards: List<Card>, accounts: List<Account>): List<Card> =
        cards.filter {
            it.statusId == 0
        }.filter {
            // Takes the first account whose IBAN appears among the card's accounts. If none
            // matches, the status is null, which is not in the blocked set, so the card is kept.
            accounts.firstOrNull { account ->
                it.accounts.find { card ->
                    card.iban == account.iban
                }?.iban == account.iban
            }?.status !in NEED_BLOCK_ACCOUNT_VALUES
        }.filter { it.settings.ownerShip != OwnerShip.OWNER_ACC }
            .sortedByDescending { it.balances.amount }

    /**
     * Cards come first, then accounts, each already sorted by balance.
     */
    fun getAll(): List<Parcelable> =
        listOf(cardFiltered(cards, accounts), accountFiltered(accounts, cards)).flatten()

    /**
     * Applies no filtering or sorting and keeps the constructor order.
     */
    fun getAllWithOutFilter(): List<Parcelable> = listOf(cards, accounts).flatten()

    fun getAll(
        currencyCode: String? = null,
        positiveAmount: Boolean = false,
        noCredit: Boolean = false,
        minAmount: Double? = null,
    ): List<Parcelable> {
        // Each null or false parameter disables its check. minAmount is inclusive, so 100.0 keeps
        // a balance of exactly 100.0. Cards must also be both isOwner and isOwnerAccount.
        val filteredCards: List<Card> = cardFiltered(cards, accounts).filter { card ->
            if (currencyCode != null) {
                card.balances.currency == currencyCode
            } else {
                true
            }
        }.filter { card ->
            if (positiveAmount) {
                card.balances.amount > 0
            } else {
                true
            }
        }.filter { card ->
            if (noCredit) {
                !card.settings.isCredit
            } else {
                true
            }
        }.filter { card ->
            if (minAmount != null) {
                card.balances.amount >= minAmount
            } else {
                true
            }
        }.filter { card ->
            card.settings.isOwner && card.settings.isOwnerAccount
        }
        // Accounts use the same criteria, but only isOwner is required.
        val filteredAccounts: List<Account> = accountFiltered(accounts, cards).filter { account ->
            if (currencyCode != null) {
                account.balances.currency == currencyCode
            } else {
                true
            }
        }.filter { account ->
            if (positiveAmount) {
                account.balances.amount > 0
            } else {
                true
            }
        }.filter { account ->
            if (noCredit) {
                !account.settings.isCredit
            } else {
                true
            }
        }.filter { account ->
            if (minAmount != null) {
                account.balances.amount >= minAmount
            } else {
                true
            }
        }.filter { account -> account.settings.isOwner }
        return listOf(filteredCards, filteredAccounts).flatten()
    }

    companion object {
        /**
         * Statuses are matched as strings, so only these exact texts count as blocked.
         */
        private val NEED_BLOCK_ACCOUNT_VALUES = arrayOf("2", "3", "4", "8")
    }
}
