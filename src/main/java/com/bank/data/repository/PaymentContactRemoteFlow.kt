/*
 * Presents a flow of PaymentContact lists as a flow of ContactRemote lists, converting each list
 * only while a caller collects.
 */
package com.bank.data.repository

import com.bank.data.network.model.templates.ContactRemote
import com.bank.domain.model.topupphone.PaymentItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentContactRemoteFlow(
    private val unsafeTransform: Flow<List<PaymentItem.PaymentContact>>,
    private val repository: TemplatesRepositoryImpl
) : Flow<List<ContactRemote>> {

    override suspend fun collect(collector: FlowCollector<List<ContactRemote>>) {
        // A new PaymentContactMapCollector wraps each caller's collector, so separate collections
        // do not share a wrapper.
        unsafeTransform.collect(PaymentContactMapCollector(collector, repository))
    }
}
