/*
 * Implements the fee query as a flow that emits loading and then the repository's fee, with both
 * steps run on dispatcher.io.
 */
package com.bank.domain.usecase.topupphone

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.repository.TopUpPhoneRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class TopUpPhoneGetFeeUseCaseImpl(
    private val topUpPhoneRepository: TopUpPhoneRepository,
    private val dispatcher: CoroutineDispatcher
) : TopUpPhoneGetFeeUseCase {

    override operator fun invoke(
        from: String,
        amount: Double
    ): Flow<Result<String>> =
        flow {
            emit(Result.loading())

            // The Double amount reaches the repository with no rounding or checks.
            emit(topUpPhoneRepository.getFee(from, amount))
        }.flowOn(dispatcher.io)
}
