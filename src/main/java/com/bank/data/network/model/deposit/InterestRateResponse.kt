/*
 * Pairs the interest rate payload with any API errors from the base response and turns it into an
 * InterestRateDomain.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.deposits.InterestRateDomain

data class InterestRateResponse(
    val data: InterestRateResponseData?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<InterestRateDomain> {

    /**
     * A missing payload falls back to a default-constructed InterestRateDomain, so callers never
     * receive null.
     */
    override fun mapToDomainModel(): InterestRateDomain {
        return data?.mapToDomainModel() ?: InterestRateDomain()
    }

}
