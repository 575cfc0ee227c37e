/*
 * Lets a collector of ContactRemote lists receive PaymentContact lists: each emitted list is
 * converted element by element, then forwarded.
 */
package com.bank.data.repository

import com.bank.data.network.model.templates.ContactRemote
import com.bank.domain.model.topupphone.PaymentItem
import kotlinx.coroutines.flow.FlowCollector

class PaymentContactMapCollector(
    private val unsafeFlow: FlowCollector<List<ContactRemote>>,
    private val repository: TemplatesRepositoryImpl
) : FlowCollector<List<PaymentItem.PaymentContact>> {

    override suspend fun emit(value: List<PaymentItem.PaymentContact>) {
        // The with block makes the repository the receiver for mapToNetworkModel, and the list
        // order is kept.
        val mapped = with(repository) { value.map { it.mapToNetworkModel() } }
        unsafeFlow.emit(mapped)
    }
}
