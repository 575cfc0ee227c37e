/*
 * Turns the confirm-payment reply into a domain result chosen by the HTTP status code. 200 gives
 * success, 298 copies the PIN-related fields of data into a retry-PIN result, and 299 maps each
 * listed error into a retry result. Any other code throws, so callers must be ready for an
 * exception on unexpected statuses.
 */
package com.bank.data.network.model.confirm_payment

import com.bank.data.common.DomainMapperWithHttpCode
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.confirm_payment.ConfirmPaymentDomain
import java.net.HttpURLConnection

class ConfirmPaymentResponse(
    override val errors: List<ErrorApi>?,
    val data: ConfirmPaymentResponseData,
) : BaseResponse(), DomainMapperWithHttpCode<ConfirmPaymentDomain> {

    override fun mapToDomainModel(httpCode: Int): ConfirmPaymentDomain {
        return when (httpCode) {
            HttpURLConnection.HTTP_OK -> ConfirmPaymentDomain.Success
            // Server asks for the card PIN before confirming
            298 -> with(data) {
                ConfirmPaymentDomain.RetryPin(
                    value,
                    nameReceiver,
                    pinCardId,
                    pinCardMask,
                    exponent,
                    modulus,
                )
            }
            // Confirmation failed; errors describe what to retry
            299 -> ConfirmPaymentDomain.Retry(
                errors?.map {
                    // A null errors list becomes an empty list, so Retry always receives a
                    // non-null list, possibly empty.
                    it.mapToDomainModel()
                } ?: emptyList()
            )
            else -> throw Exception("Unsupported response code")
        }
    }
}
