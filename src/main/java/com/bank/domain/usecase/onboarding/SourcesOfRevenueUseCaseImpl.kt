/*
 * Sends the revenue-source list in one sendSourcesOfRevenueInfo call as a cold Flow on the io
 * dispatcher. The flow emits loading, then success with the returned screen or failure with the
 * repository's error.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.SourceInfoDomain
import com.bank.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SourcesOfRevenueUseCaseImpl constructor(
    private val authRepository: AuthRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : SourcesOfRevenueUseCase {
    override operator fun invoke(sourcesOfRevenue: List<SourceInfoDomain>): Flow<Result<AuthScreen>> =
        flow {
            emit(Result.loading(null))

            val result = authRepository.sendSourcesOfRevenueInfo(sourcesOfRevenue)
            if (result.status == Result.Status.SUCCESS) {
                emit(Result.success(result.data!!.screen))
            }

            // The checks are separate ifs, so a status other than SUCCESS or ERROR leaves only the
            // loading emission.
            if (result.status == Result.Status.ERROR) {
                emit(Result.failure(result.error!!, null))
            }

        }.flowOn(coroutineDispatcher.io)
}
