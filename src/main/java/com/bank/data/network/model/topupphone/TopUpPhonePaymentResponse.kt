/*
 * Payment response envelope that carries API errors through BaseResponse and hands domain mapping,
 * keyed by HTTP code, to its data.
 */
package com.bank.data.network.model.topupphone

import com.bank.data.common.DomainMapperWithHttpCode
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.payment_result.PaymentResultDomain

data class TopUpPhonePaymentResponse(
    val data: TopUpPhonePaymentResponseData?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapperWithHttpCode<PaymentResultDomain> {
    /**
     * Null data throws the same message as an unsupported code, so the two cases look alike to
     * callers.
     */
    override fun mapToDomainModel(httpCode: Int): PaymentResultDomain =
        data?.mapToDomainModel(httpCode) ?: throw Exception("Unsupported http result code")
}
