/*
 * Maps each emitted list of contact entities to payment contacts and forwards the result to the
 * downstream collector.
 */
package com.bank.data.repository

import kotlinx.coroutines.flow.FlowCollector
import com.bank.data.database.enity.ContactEntity
import com.bank.domain.model.topupphone.PaymentItem

class TemplatesWithPhoneNumberCollector<T>(
  private val downstream: FlowCollector<List<PaymentItem.PaymentContact>>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // An empty input list yields an empty output list.
    return downstream.emit((value as List<ContactEntity>).map { it.mapToDomainModel() })
  }
}
