/*
 * Declares fetching of the last IBAN payments as a Flow of Result, with the count given as a
 * String.
 */
package com.bank.domain.usecase.iban

import com.bank.domain.model.Result
import com.bank.domain.model.iban.IbanLastPaymentInfo
import kotlinx.coroutines.flow.Flow

interface GetIbanLastPaymentUseCase {
    operator fun invoke(count: String): Flow<Result<List<IbanLastPaymentInfo>>>
}
