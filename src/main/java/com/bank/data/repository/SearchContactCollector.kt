/*
 * Lets a collector of P2P contacts receive ContactEntity lists, mapping each entity with
 * mapToDomainModelForP2p before forwarding.
 */
package com.bank.data.repository

import com.bank.data.database.enity.ContactEntity
import com.bank.domain.model.p2p.P2pItem
import kotlinx.coroutines.flow.FlowCollector

class SearchContactCollector(
    private val unsafeFlow: FlowCollector<List<P2pItem.Contact>>
) : FlowCollector<List<ContactEntity>> {

    override suspend fun emit(value: List<ContactEntity>) {
        val mapped = value.map { it.mapToDomainModelForP2p() }
        unsafeFlow.emit(mapped)
    }
}
