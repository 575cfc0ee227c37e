/*
 * Declares a fee query that takes sender, receiver, amount and currency as strings and returns a
 * flow of Fee results.
 */
package com.bank.domain.usecase.topupcardoraccount

import com.bank.domain.model.Result
import com.bank.domain.model.topupcardsandaccounts.Fee
import kotlinx.coroutines.flow.Flow

interface TopUpCardOrAccountGetFeeUseCase {

    operator fun invoke(
        sender: String,
        receiver: String,
        amount: String,
        currency: String
    ): Flow<Result<Fee>>
}
