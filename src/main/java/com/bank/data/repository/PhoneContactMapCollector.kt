/*
 * Lets a collector of ContactRemote lists receive PhoneContact lists, converting each element
 * before forwarding the whole list.
 */
package com.bank.data.repository

import com.bank.data.network.model.templates.ContactRemote
import com.bank.domain.model.topupphone.PhoneContact
import kotlinx.coroutines.flow.FlowCollector

class PhoneContactMapCollector(
    private val unsafeFlow: FlowCollector<List<ContactRemote>>,
    private val repository: TemplatesRepositoryImpl
) : FlowCollector<List<PhoneContact>> {

    override suspend fun emit(value: List<PhoneContact>) {
        // The repository acts as receiver for mapToNetworkModel; an empty list is forwarded as
        // empty.
        val mapped = with(repository) { value.map { it.mapToNetworkModel() } }
        unsafeFlow.emit(mapped)
    }
}
