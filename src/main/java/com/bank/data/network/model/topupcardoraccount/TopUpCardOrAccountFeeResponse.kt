/*
 * Wraps the top-up fee payload together with the API error list and hands domain mapping to the
 * nested fee data.
 */
package com.bank.data.network.model.topupcardoraccount

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.topupcardsandaccounts.Fee

data class TopUpCardOrAccountFeeResponse(
    override val errors: List<ErrorApi>?,
    val data: TopUpCardOrAccountFeeData?
) : BaseResponse(), DomainMapper<Fee> {


    override fun mapToDomainModel(): Fee {
        // A missing data object yields a Fee with both fields null, so callers must handle nulls
        // rather than expect a failure.
        return data?.mapToDomainModel() ?: Fee(null, null)
    }
}
