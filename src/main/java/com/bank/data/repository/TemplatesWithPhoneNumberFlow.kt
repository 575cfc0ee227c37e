/*
 * Adapts a contact-entity flow to payment contacts: collect wraps the collector so each upstream
 * list arrives mapped, one emission per list.
 */
package com.bank.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.bank.data.database.enity.ContactEntity
import com.bank.domain.model.topupphone.PaymentItem

class TemplatesWithPhoneNumberFlow(
  private val upstream: Flow<List<ContactEntity>>
) : Flow<List<PaymentItem.PaymentContact>> {
  /**
   * Re-collects upstream on each call.
   */
  override suspend fun collect(collector: FlowCollector<List<PaymentItem.PaymentContact>>): Unit =
    upstream.collect(TemplatesWithPhoneNumberCollector(collector))
}
