/*
 * Narrows a contact-entity flow to contacts matching a fixed query; each collect subscribes
 * upstream anew through a filtering collector.
 */
package com.bank.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.bank.data.database.enity.ContactEntity

class SearchContactWithPhoneFilterFlow(
  private val upstream: Flow<List<ContactEntity>>,
  private val query: String
) : Flow<List<ContactEntity>> {
  /**
   * Contacts with a null phone can match by name only.
   */
  override suspend fun collect(collector: FlowCollector<List<ContactEntity>>): Unit =
    upstream.collect(SearchContactWithPhoneFilterCollector(collector, query))
}
