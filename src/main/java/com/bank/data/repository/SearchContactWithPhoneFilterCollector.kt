package com.bank.data.repository

import kotlinx.coroutines.flow.FlowCollector
import com.bank.data.database.enity.ContactEntity

/**
 * Emits a filtered list for every upstream list, even when the filtered list is empty.
 */
class SearchContactWithPhoneFilterCollector<T>(
  private val downstream: FlowCollector<List<ContactEntity>>,
  private val query: String
) : FlowCollector<T> {
  /**
   * An empty query matches every contact, since every string contains the empty string.
   */
  override suspend fun emit(value: T) {
    // Keeps contacts whose name contains the query (any case) or whose phone contains it.
    return downstream.emit((value as List<ContactEntity>).filter { contact ->
      contact.name.contains(other = query, ignoreCase = true) || contact.phone?.contains(query) == true
    })
  }
}
