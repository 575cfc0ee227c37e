/*
 * Carries the reply for calculator models matched to the user's input, along with its API error
 * list, and maps that reply into a domain model.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.deposits.CalculatorMatchedModelsDomain

data class GetCalculatorMatchedModelsResponse(
    val data: CalculatorMatchedModelsData?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<CalculatorMatchedModelsDomain> {
    /**
     * A null data yields a default-constructed domain object, so the result is never null.
     */
    override fun mapToDomainModel() =
        data?.mapToDomainModel() ?: CalculatorMatchedModelsDomain()
}
