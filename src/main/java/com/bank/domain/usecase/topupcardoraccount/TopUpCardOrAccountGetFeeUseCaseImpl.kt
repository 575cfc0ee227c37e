/*
 * Implements the fee query as a flow that emits loading and then the repository's fee result. Both
 * emissions and the repository call run on dispatcher.io.
 */
package com.bank.domain.usecase.topupcardoraccount

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.topupcardsandaccounts.Fee
import com.bank.domain.repository.TopUpCardOrAccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class TopUpCardOrAccountGetFeeUseCaseImpl(
    private val topUpCardOrAccountRepository: TopUpCardOrAccountRepository,
    private val dispatcher: CoroutineDispatcher
) : TopUpCardOrAccountGetFeeUseCase {

    override operator fun invoke(
        sender: String,
        receiver: String,
        amount: String,
        currency: String
    ): Flow<Result<Fee>> =
        flow {
            // Collectors get loading before the repository call suspends.
            emit(Result.loading())

            // The repository's result is passed on unchanged, whether it is a success or an error.
            emit(topUpCardOrAccountRepository.getFee(sender, receiver, amount, currency))
        }.flowOn(dispatcher.io)
}
