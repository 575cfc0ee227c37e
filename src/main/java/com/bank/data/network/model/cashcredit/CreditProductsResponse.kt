/*
 * Response wrapper for the credit product list, pairing the payload with inherited API errors.
 */
package com.bank.data.network.model.cashcredit

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.cashcredit.CreditProductsDomain

data class CreditProductsResponse(
    val data: CreditProductsData?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<CreditProductsDomain> {
    /**
     * If data is absent, this falls back to a default-built CreditProductsDomain instead of null;
     * errors have no effect on the result.
     */
    override fun mapToDomainModel() = data?.mapToDomainModel() ?: CreditProductsDomain()
}
