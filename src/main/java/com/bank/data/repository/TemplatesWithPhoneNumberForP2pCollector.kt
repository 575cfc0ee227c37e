/*
 * Maps each emitted list of contact entities to P2P contacts via mapToDomainModelForP2p before
 * handing it downstream.
 */
package com.bank.data.repository

import kotlinx.coroutines.flow.FlowCollector
import com.bank.data.database.enity.ContactEntity
import com.bank.domain.model.p2p.P2pItem

class TemplatesWithPhoneNumberForP2pCollector<T>(
  private val downstream: FlowCollector<List<P2pItem.Contact>>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The output keeps the input order.
    return downstream.emit((value as List<ContactEntity>).map { it.mapToDomainModelForP2p() })
  }
}
