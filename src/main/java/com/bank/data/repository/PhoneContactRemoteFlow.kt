/*
 * Presents a flow of PhoneContact lists as a flow of ContactRemote lists, converting each list as
 * it is collected.
 */
package com.bank.data.repository

import com.bank.data.network.model.templates.ContactRemote
import com.bank.domain.model.topupphone.PhoneContact
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneContactRemoteFlow(
    private val unsafeTransform: Flow<List<PhoneContact>>,
    private val repository: TemplatesRepositoryImpl
) : Flow<List<ContactRemote>> {

    override suspend fun collect(collector: FlowCollector<List<ContactRemote>>) {
        // Each collect call wraps the caller's collector in its own PhoneContactMapCollector.
        unsafeTransform.collect(PhoneContactMapCollector(collector, repository))
    }
}
