/*
 * Wraps two repository calls in flows that first emit loading and then turn the repository
 * result's status into a success or failure emission. Both flow bodies run on the io dispatcher
 * through flowOn.
 */
package com.bank.domain.usecase.limits

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.limits.GovExchangeLimit
import com.bank.domain.repository.LimitsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetLimitsUseCaseImpl(
    private val limitsRepository: LimitsRepository,
    private val dispatcher: CoroutineDispatcher
) : GetLimitsUseCase {
    override fun invoke(screenIssue: String): Flow<Result<List<GovExchangeLimit>>> {
        return flow<Result<List<GovExchangeLimit>>> {
            emit(Result.loading())
            val limits = limitsRepository.getExchangeLimits(screenIssue)
            // Any status other than SUCCESS or ERROR emits nothing more, so collectors see only
            // the loading value.
            if (limits.status == Result.Status.SUCCESS) emit(Result.success(limits.data!!))
            // The failure is rebuilt with a null second argument, so only the error from the
            // repository result carries over.
            if (limits.status == Result.Status.ERROR) emit(Result.failure(limits.error!!, null))
        }.flowOn(dispatcher.io)
    }

    override fun getLimitDetails(ref: String): Flow<Result<CashbackInfoScreen>> = flow {
        emit(Result.loading())
        val result = limitsRepository.getLimitDetails(ref)
        if (result.status == Result.Status.SUCCESS) emit(Result.success(result.data!!))
        if (result.status == Result.Status.ERROR) emit(Result.failure(result.error!!, null))
    }.flowOn(dispatcher.io)
}
