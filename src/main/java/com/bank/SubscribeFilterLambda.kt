/*
 * Watches the filter text and, after 750 ms without changes, filters the selected contacts by it
 * and groups them under letter headers. The result is published to p2pItems. Loading turns on when
 * filtering starts and turns off either when the result equals the previous one or when a new list
 * is published. A one-slot buffer and a further 400 ms debounce lie between building and
 * publishing.
 */
package com.bank

import androidx.lifecycle.asFlow
import com.bank.domain.model.p2p.P2pItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class SubscribeFilterLambda(
    val viewModel: ReferralViewModel2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stringState.asFlow()
            .debounce(750)
            .flatMapLatest { filter ->
                viewModel.loadingState.value = true
                // With a non-blank filter, keeps contacts whose name contains it ignoring case or
                // whose phone contains it exactly as typed. For example, "an" matches Anna and
                // Joan. Items that are not contacts are always dropped.
                val contacts = viewModel.selectedContacts
                    .filter { item ->
                        if (filter.isNullOrBlank().not()) {
                            item is P2pItem.Contact && (
                                item.name.lowercase().contains(filter!!.lowercase())
                                    || item.phone?.let { it.contains(filter) } == true)
                        } else {
                            item is P2pItem.Contact
                        }
                    }
                flowOf(updateSelectedContactList(contacts))
            }
            .distinctUntilChanged { old, new ->
                (old == new).also { if (it) viewModel.loadingState.value = false }
            }
            .buffer(1)
            .debounce(400)
            .collectLatest {
                viewModel.p2pItems.value = it
                viewModel.loadingState.value = false
            }
    }

    // Inserts a letter header before each new first letter, and again when an invited contact starts it
    private fun updateSelectedContactList(contacts: List<P2pItem>?): List<P2pItem> {
        // Example: Anna, Alex (invited), Bob gives A, Anna, A, Alex, B, Bob. The second A appears
        // because Alex is invited and A was not yet the invited letter. A later invited A contact
        // gets no new header.
        val list = mutableListOf<P2pItem>()
        var prevLetter = ""
        var selectedLetter = ""
        contacts?.forEachIndexed { index, item ->
            val c = item as P2pItem.Contact
            val l = c.name.first().toString()
            if (index != 0 && l == prevLetter && (selectedLetter == l || c.isReferralInvited.not())) {

            } else {
                list.add(P2pItem.PaymentLetter(l))
                if (c.isReferralInvited){
                    selectedLetter = l
                }
            }
            list.add(item)
            prevLetter = l
        }
        return list
    }

}
