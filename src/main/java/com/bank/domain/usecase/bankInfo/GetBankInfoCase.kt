/*
 * Declares the lookup of bank details by card number as a stream of results.
 */
package com.bank.domain.usecase.bankInfo

import com.bank.domain.model.Result
import com.bank.domain.model.bankinfo.BankInfo
import kotlinx.coroutines.flow.Flow

interface GetBankInfoCase {
    operator fun invoke(cardNumber: String): Flow<Result<List<BankInfo>>>
}
