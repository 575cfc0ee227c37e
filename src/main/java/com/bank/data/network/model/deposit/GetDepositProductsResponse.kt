/*
 * Carries a list of deposit products with API errors and maps each entry to its domain form.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.deposits.BankDepositsDomain

data class GetDepositProductsResponse(
    override val errors: List<ErrorApi>?,
    private val data: List<DepositProduct>?
) : BaseResponse(), DomainMapper<List<BankDepositsDomain>> {
    /**
     * Entries keep their received order, and null data maps to an empty list.
     */
    override fun mapToDomainModel() =
        data?.map { it.mapToDomainModel() } ?: emptyList()
}
