/*
 * Presents a flow of ContactEntity lists as a flow of P2P contact lists, converting each emitted
 * list during collection.
 */
package com.bank.data.repository

import com.bank.data.database.enity.ContactEntity
import com.bank.domain.model.p2p.P2pItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchContactFlow(
    private val unsafeTransform: Flow<List<ContactEntity>>
) : Flow<List<P2pItem.Contact>> {

    override suspend fun collect(collector: FlowCollector<List<P2pItem.Contact>>) {
        // Each collect call gets its own SearchContactCollector.
        unsafeTransform.collect(SearchContactCollector(collector))
    }
}
