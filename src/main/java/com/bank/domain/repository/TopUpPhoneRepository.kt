/*
 * Declares phone top-up: info for a phone number, a fee returned as a plain String inside Result,
 * and the top-up itself returning PaymentResultDomain.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.payment_result.PaymentResultDomain
import com.bank.domain.model.topupphone.PhoneNumberInfo

interface TopUpPhoneRepository {

    suspend fun getInfo(
        phone: String
    ): Result<PhoneNumberInfo>

    suspend fun getFee(
        from: String,
        amount: Double,
    ): Result<String>

    /**
     * comment defaults to null, so callers can omit it.
     */
    suspend fun topUp(
        from: String,
        amount: Double,
        comment: String? = null
    ): Result<PaymentResultDomain>

}
