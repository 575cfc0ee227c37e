/*
 * Turns each query from errorMessage into filtered, titled lists of cards, accounts and contacts
 * and stores them in p2pItemsState. isSearching is true from the start of filtering until a result
 * is stored, and a newer query replaces pending work on an older one.
 */
package com.bank

import androidx.lifecycle.asFlow
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.usecase.templates.GetAllP2pItemsUseCaseImpl
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

@ExperimentalCoroutinesApi
@FlowPreview
internal suspend fun P2pViewModel.subscribeForFilter() {
    errorMessage.asFlow()
        .debounce(750)
        .flatMapLatest { query ->
            this.isSearching.value = true

            // Spaces are stripped from the query, so "1234 5678" matches a masked number
            // containing "12345678"; a blank or null query keeps every card.
            val myCards = p2pItems.cards.filter { card ->
                query.isNullOrBlank() || (card as P2pItem.Payment.Card).maskedNumber.contains(query.replace(" ", ""))
            }.toMutableList()

            // Section titles are added only to non-empty sections, so a section with no matches
            // disappears entirely.
            if (myCards.isNotEmpty()) {
                myCards.add(0, P2pItem.TitleMyCards)
            }

            val myAccounts = p2pItems.accounts.filter { account ->
                query.isNullOrBlank() || (account as P2pItem.Payment.Account).iban.contains(query.replace(" ", ""))
            }.toMutableList()

            if (myAccounts.isNotEmpty()) {
                myAccounts.add(0, P2pItem.TitleMyAccounts)
            }

            val contacts = arrayListOf<P2pItem>()
            // Non-Contact items are always dropped; names match case-insensitively, phones match
            // the raw query, and a null phone never matches.
            p2pItems.contacts.filter { p2p ->
                if (query.isNullOrBlank()) {
                    p2p is P2pItem.Contact
                } else {
                    p2p is P2pItem.Contact && (p2p.name.lowercase().contains(query.lowercase())
                            || p2p.phone?.contains(query) ?: false)
                }
            }.apply {
                // A letter header starts each run of contacts sharing the same first letter
                var previousLetter = ""

                this.forEachIndexed { i, p2p ->
                    val firstChar = (p2p as P2pItem.Contact).name.first().toString()

                    // For example, Anna, Alex, Boris gives A, Anna, Alex, B, Boris; the letter
                    // comparison is case-sensitive.
                    if (i == 0 || firstChar != previousLetter) {
                        contacts.add(P2pItem.PaymentLetter(firstChar))
                    }
                    contacts.add(p2p)
                    previousLetter = firstChar
                }

                if (contacts.isNotEmpty()) {
                    contacts.add(0, P2pItem.TitleMyContacts)
                }
            }

            flowOf(
                GetAllP2pItemsUseCaseImpl.P2pItems(
                    cards = myCards,
                    accounts = myAccounts,
                    contacts = contacts
                )
            )
        }
        .filterNotNull()
        .buffer(1)
        .debounce(400)
        .collectLatest {
            p2pItemsState.value = it

            // Runs after the state is updated, so isSearching stays true until the new lists are
            // stored.
            this@subscribeForFilter.isSearching.value = false
        }
}
