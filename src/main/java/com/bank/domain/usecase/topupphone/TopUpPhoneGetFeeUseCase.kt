/*
 * Declares a fee query taking a source string and a Double amount.
 */
package com.bank.domain.usecase.topupphone

import com.bank.domain.model.Result
import kotlinx.coroutines.flow.Flow

interface TopUpPhoneGetFeeUseCase {

    operator fun invoke(
        from: String,
        amount: Double
    ): Flow<Result<String>>
}
