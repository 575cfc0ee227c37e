/*
 * Exposes a contact-entity flow as payment contacts: each collect subscribes upstream, wrapping
 * the caller's collector in a per-list converter.
 */
package com.bank.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.bank.data.database.enity.ContactEntity
import com.bank.domain.model.topupphone.PaymentItem

class SearchContactWithPhoneFlow(
  private val upstream: Flow<List<ContactEntity>>
) : Flow<List<PaymentItem.PaymentContact>> {
  /**
   * Nothing runs until this is called.
   */
  override suspend fun collect(collector: FlowCollector<List<PaymentItem.PaymentContact>>): Unit =
    upstream.collect(SearchContactWithPhoneCollector(collector))
}
