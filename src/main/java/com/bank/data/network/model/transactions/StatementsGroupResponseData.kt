/*
 * Turns an optional list of group operations into domain transaction groups, one group per entry,
 * in the same order.
 */
package com.bank.data.network.model.transactions

import com.bank.data.common.DomainMapper
import com.bank.domain.model.transaction.TransactionGroupDomain

data class StatementsGroupResponseData(
    val groupOperations: List<GroupOperationData>? = emptyList()
) : DomainMapper<List<TransactionGroupDomain>> {

    override fun mapToDomainModel(): List<TransactionGroupDomain> {
        // A null list yields an empty result instead of null.
        return groupOperations?.map { it.mapToDomainModel() }.orEmpty()
    }
}
