/*
 * Wraps the statements-groups payload together with the error list from BaseResponse, and exposes
 * the payload's transaction groups through the domain mapper.
 */
package com.bank.data.network.model.transactions

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.transaction.TransactionGroupDomain

data class StatementsGroupsResponse(
    val data: StatementsGroupResponseData?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<List<TransactionGroupDomain>> {

    override fun mapToDomainModel(): List<TransactionGroupDomain> {
        // A missing payload maps to an empty list, so callers never receive null from this method.
        return data?.mapToDomainModel().orEmpty()
    }
}
