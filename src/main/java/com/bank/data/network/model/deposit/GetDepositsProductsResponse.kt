/*
 * Holds the deposits-products list and its API errors, and converts each entry to its domain model
 * in the received order.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.deposits.DepositsProductsDomain

data class GetDepositsProductsResponse(
    override val errors: List<ErrorApi>?,
    private val data: List<DepositsProductsData>?
) : BaseResponse(), DomainMapper<List<DepositsProductsDomain>> {
    /**
     * A missing list becomes an empty list rather than null, so callers need no null check.
     */
    override fun mapToDomainModel() =
        data?.map { depositsProductsData -> depositsProductsData.mapToDomainModel() } ?: emptyList()
}
