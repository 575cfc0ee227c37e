/*
 * Carries the server's answer for the current card-opening step, holding API errors alongside
 * optional step data, and maps it to a domain object.
 */
package com.bank.data.network.model.opencreditcard

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.opencreditcard.OpenCreditCardActualStep

data class OpenCreditCardGetActualStepResponse(
    override val errors: List<ErrorApi>?,
    val data: OpenCreditCardActualStepData?,
) : BaseResponse(), DomainMapper<OpenCreditCardActualStep> {
    override fun mapToDomainModel(): OpenCreditCardActualStep {
        // A null data block yields OpenCreditCardActualStep built from its default arguments
        // rather than null, so callers still get an object.
        return this.data?.mapToDomainModel() ?: OpenCreditCardActualStep()
    }
}
