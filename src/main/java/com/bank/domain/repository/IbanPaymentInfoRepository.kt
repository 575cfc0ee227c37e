/*
 * Declares one suspend call returning recent IBAN payments; the count is passed as a String.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.iban.IbanLastPaymentInfo

interface IbanPaymentInfoRepository {
    suspend fun getIbanLastPayments(count: String): Result<List<IbanLastPaymentInfo>>
}
