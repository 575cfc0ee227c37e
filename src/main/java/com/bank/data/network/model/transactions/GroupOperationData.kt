/*
 * Network model of an operation group that maps to the domain group, with empty strings for
 * missing values.
 */
package com.bank.data.network.model.transactions

import com.bank.data.common.DomainMapper
import com.bank.domain.model.transaction.TransactionGroupDomain

data class GroupOperationData(
    val operTypeCode: String? = null,
    val operTypeName: String? = null,
    val imageUrl: String? = null
) : DomainMapper<TransactionGroupDomain> {
    /**
     * Arguments are positional, so their order must follow the domain constructor's parameters.
     */
    override fun mapToDomainModel() = TransactionGroupDomain(
        operTypeCode.orEmpty(), operTypeName.orEmpty(), imageUrl.orEmpty()
    )
}
