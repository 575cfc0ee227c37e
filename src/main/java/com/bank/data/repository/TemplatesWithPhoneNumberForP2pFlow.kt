/*
 * Adapts a contact-entity flow to P2P contacts by wrapping each collector in a mapping collector;
 * every upstream list yields one downstream list.
 */
package com.bank.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.bank.data.database.enity.ContactEntity
import com.bank.domain.model.p2p.P2pItem

class TemplatesWithPhoneNumberForP2pFlow(
  private val upstream: Flow<List<ContactEntity>>
) : Flow<List<P2pItem.Contact>> {
  override suspend fun collect(collector: FlowCollector<List<P2pItem.Contact>>): Unit =
    upstream.collect(TemplatesWithPhoneNumberForP2pCollector(collector))
}
