/*
 * Wraps one call to the credits repository in a cold flow: loading comes first, then the
 * repository's outcome rebuilt as success or failure, all computed on the dispatcher's io context.
 */
package com.bank.domain.usecase.credit

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.credit.ChangeCreditLimitDown
import com.bank.domain.repository.CreditsRepository
import kotlinx.coroutines.flow.flowOn

class ChangeCreditLimitUseCaseImpl(
    private val creditsRepository: CreditsRepository,
    private val dispatcher: CoroutineDispatcher
) : ChangeCreditLimitUseCase {

    override fun changeCreditLimitDown(
        contractCreditId: Int,
        amount: Double
    ): Flow<Result<ChangeCreditLimitDown>> = flow<Result<ChangeCreditLimitDown>> {
        emit(Result.loading())

        val result = creditsRepository.changeCreditLimitDown(contractCreditId, amount)
        // SUCCESS needs non-null data and ERROR a non-null error, or !! throws while collecting;
        // any other status leaves the collector with only the loading value.
        when (result.status) {
            Result.Status.SUCCESS -> emit(Result.success(result.data!!))
            Result.Status.ERROR -> emit(Result.failure(result.error!!, null))
            else -> {}
        }
    }.flowOn(dispatcher.io)
}
