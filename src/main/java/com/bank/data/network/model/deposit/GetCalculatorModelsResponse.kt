/*
 * Carries the calculator models reply and its API errors, and maps the reply to a single domain
 * model.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.deposits.CalculatorModelDomain

data class GetCalculatorModelsResponse(
    val data: CalculatorModelResponseData?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<CalculatorModelDomain> {
    /**
     * Null data gives a default CalculatorModelDomain instead of null.
     */
    override fun mapToDomainModel() = data?.mapToDomainModel() ?: CalculatorModelDomain()
}
