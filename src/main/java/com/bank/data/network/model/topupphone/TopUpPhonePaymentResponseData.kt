/*
 * Turns a payment result payload into a domain outcome chosen by HTTP status: plain success, a PIN
 * step or an OTP step.
 */
package com.bank.data.network.model.topupphone

import com.bank.data.common.DomainMapperWithHttpCode
import com.bank.domain.model.payment_result.PaymentResultDomain

data class TopUpPhonePaymentResponseData(
    val result: String?,
    val value: String?,
    val nameReceiver: String?,
    val pinCardId: Int?,
    val pinCardMask: String?,
    val exponent: String?,
    val modulus: String?
) : DomainMapperWithHttpCode<PaymentResultDomain> {
    /**
     * In every branch, null value and result become empty strings, while the other fields pass
     * through as nullable.
     */
    override fun mapToDomainModel(httpCode: Int): PaymentResultDomain =
        when(httpCode) {
            200 -> {
                PaymentResultDomain.Success(this.value ?: "", this.result ?: "")
            }
            298 -> {
                // Status 298 asks for a PIN and carries the card id, card mask, exponent and
                // modulus.
                PaymentResultDomain.AcceptPin(
                    this.value ?: "",
                    this.nameReceiver,
                    this.pinCardId,
                    this.pinCardMask,
                    this.exponent,
                    this.modulus,
                    this.result ?: ""
                )
            }
            299 -> {
                // Status 299 asks for an OTP and keeps only nameReceiver beside value and result.
                PaymentResultDomain.AcceptOTP(this.value ?: "", this.nameReceiver, this.result ?: "")
            }
            else -> {
                // Any other status, for example 201, throws.
                throw Exception("Unsupported http result code")
            }
        }
}
