/*
 * Response wrapper that pairs the cash credit payload with inherited API errors and turns the
 * payload into a domain model.
 */
package com.bank.data.network.model.cashcredit

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.cashcredit.CashCreditDomain

data class CashCreditResponse(
    val data: CashCreditData?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<CashCreditDomain> {
    /**
     * If data is absent, this falls back to a default-built CashCreditDomain; errors have no
     * effect on the mapping.
     */
    override fun mapToDomainModel() = data?.mapToDomainModel() ?: CashCreditDomain()
}
