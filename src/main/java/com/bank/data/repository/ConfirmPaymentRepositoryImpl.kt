/*
 * Confirms a payment by one-time code or PIN, asks the server to resend the code, and rebuilds a
 * pending confirmation saved in SecurePrefs. Both confirm calls go through callApiWithCode and
 * resendOtp goes through callApi, all with the same CloudErrorMapper.
 * consumePendingPaymentConfirmation only reads local storage and parses the stored JSON, with no
 * network call.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApiWithCode
import com.bank.data.network.model.confirm_payment.OtpRequest
import com.bank.data.network.model.confirm_payment.PinRequest
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.Result
import com.bank.domain.model.confirm_payment.ConfirmPaymentDomain
import com.bank.domain.model.payment_result.PaymentResultDomain
import com.bank.domain.repository.ConfirmPaymentRepository
import com.bank.data.network.mapper.callApi
import org.json.JSONObject

class ConfirmPaymentRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper,
    private val securePrefs: SecurePrefs,
) : ConfirmPaymentRepository {

    override suspend fun confirmPaymentByOtp(
        otp: String,
    ): Result<ConfirmPaymentDomain> {
        // Unlike the other repositories, the raw API response goes straight to callApiWithCode,
        // with no mapToDomainModel step here.
        return callApiWithCode(
            mapper = mapper
        ) {
            networkApi.confirmOtp(OtpRequest(otp))
        }
    }

    override suspend fun confirmPaymentByPIN(
        pin: String,
    ): Result<ConfirmPaymentDomain> {
        return callApiWithCode(
            mapper = mapper
        ) { networkApi.confirmPin(PinRequest(pin)) }
    }

    /**
     * Not suspending, since it only reads SecurePrefs and parses the string in memory.
     */
    override fun consumePendingPaymentConfirmation(): PaymentResultDomain? {
        return convertToPaymentResult(securePrefs.consumePendingConfirmation())
    }

    override suspend fun resendOtp(): Result<Unit> {
        return callApi(
            mapper = mapper
        ) {
            networkApi.resendOtp()
        }
    }

    private fun convertToPaymentResult(jsonString: String?): PaymentResultDomain? {
        if (jsonString == null) return null

        return try {
            val json = JSONObject(jsonString)
            // The result key picks the subtype. accept_otp needs value and nameReceiver, and
            // accept_pin also needs an integer pinCardId plus exponent and modulus. pinCardMask is
            // always left null, and any other result value gives null.
            when (json.getString("result")) {
                "accept_otp" -> PaymentResultDomain.AcceptOTP(
                    value = json.getString("value"),
                    nameReceiver = json.getString("nameReceiver"),
                    result = "accept_otp",
                )

                "accept_pin" -> PaymentResultDomain.AcceptPin(
                    value = json.getString("value"),
                    nameReceiver = json.getString("nameReceiver"),
                    pinCardId = json.getInt("pinCardId"),
                    pinCardMask = null,
                    exponent = json.getString("exponent"),
                    modulus = json.getString("modulus"),
                    result = "accept_pin",
                )

                else -> null
            }
        } catch (e: Exception) {
            // Malformed JSON or a missing or mistyped key makes getString or getInt throw, so a
            // broken stored entry yields null instead of an error.
            null
        }
    }
}
