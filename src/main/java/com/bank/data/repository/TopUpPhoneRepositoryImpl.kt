/*
 * Gets phone top-up fees and number info, and performs the top-up, each through one network call
 * wrapped in a domain Result. A top-up that still needs OTP or PIN acceptance is serialized to
 * JSON and stored in SecurePrefs as the pending confirmation before the result is returned.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.mapper.callApiWithCode
import com.bank.data.network.model.topupphone.TopUpPhoneRequest
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.Result
import com.bank.domain.model.payment_result.PaymentResultDomain
import com.bank.domain.model.topupphone.PhoneNumberInfo
import com.bank.domain.repository.TopUpPhoneRepository
import com.google.gson.Gson

class TopUpPhoneRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper,
    private val securePrefs: SecurePrefs
) : TopUpPhoneRepository {

    /**
     * One Gson instance is reused to serialize pending payment results.
     */
    private val gson = Gson()

    override suspend fun getFee(
        from: String,
        amount: Double
    ): Result<String> {
        return callApi(mapper) {
            networkApi.topUpPhoneFee(TopUpPhoneRequest(
                from, amount
            ))
                .mapToDomainModel()
        }
    }

    override suspend fun getInfo(phone: String): Result<PhoneNumberInfo> {
        return callApi(mapper) {
            networkApi.topUpPhoneInfo(phone)
                .mapToDomainModel()
        }
    }

    override suspend fun topUp(
        from: String,
        amount: Double,
        comment: String?
    ): Result<PaymentResultDomain> {
        // callApiWithCode is used here instead of callApi, and the response is not mapped with
        // mapToDomainModel here, because the Result's data is read as a PaymentResultDomain below.
        val result = callApiWithCode(mapper) {
            networkApi.topUpPhone(TopUpPhoneRequest(
                from, amount, comment
            ))
        }

        // Only the AcceptOTP and AcceptPin outcomes are stored. Any other outcome, including null
        // data, leaves the stored pending confirmation unchanged.
        when (result.data) {
            is PaymentResultDomain.AcceptOTP, is PaymentResultDomain.AcceptPin -> {
                securePrefs.setPendingConfirmation(gson.toJson(result.data))
            }
            else -> Unit
        }
        return result
    }
}
