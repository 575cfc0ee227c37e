/*
 * Sends the tax residency entries in one sendTaxResidencyInfo call as a cold Flow on the io
 * dispatcher. The flow emits loading, then success with the returned screen or failure with the
 * repository's error.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TaxResidencyInfoUseCaseImpl constructor(
    private val authRepository: AuthRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : TaxResidencyInfoUseCase {
    override operator fun invoke(taxResidencyInfo: List<Map<String, Any>>): Flow<Result<AuthScreen>> =
        flow {
            emit(Result.loading(null))

            val result = authRepository.sendTaxResidencyInfo(taxResidencyInfo)
            if (result.status == Result.Status.SUCCESS) {
                emit(Result.success(result.data!!.screen))
            }

            // A status other than SUCCESS or ERROR emits nothing after loading, and null data on
            // SUCCESS throws.
            if (result.status == Result.Status.ERROR) {
                emit(Result.failure(result.error!!, null))
            }

        }.flowOn(coroutineDispatcher.io)
}
