/*
 * Loads all contact rows from the repository's DAO, maps each to a domain PaymentContact, and
 * emits that list once to the given collector.
 */
package com.bank.data.repository

import com.bank.domain.model.topupphone.PaymentItem
import kotlinx.coroutines.flow.FlowCollector

class DataBaseContactFlow(
    private val repository: TemplatesRepositoryImpl,
) {

    suspend operator fun invoke(collector: FlowCollector<List<PaymentItem.PaymentContact>>) {
        val dbList = repository.contactsDao.getAll().map { it.mapToDomainModel() }
        collector.emit(dbList)
    }
}
