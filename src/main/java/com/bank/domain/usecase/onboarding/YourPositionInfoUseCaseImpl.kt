/*
 * Sends position details to the repository on the io dispatcher. It emits loading first, then
 * either the returned screen or the repository's error. A status that is neither success nor error
 * ends the flow after loading.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class YourPositionInfoUseCaseImpl(
    private val authRepository: AuthRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : YourPositionInfoUseCase {
    override fun invoke(yourPositionInfoMap: Map<String, Any>): Flow<Result<AuthScreen>> = flow {
        emit(Result.loading(null))
        val result = authRepository.sendYourPositionInfo(yourPositionInfoMap)
        if (result.status == Result.Status.SUCCESS) {
            // Both branches assert non-null, so a missing payload or error throws to the
            // collector.
            emit(Result.success(result.data!!.screen))
        }
        if (result.status == Result.Status.ERROR) {
            emit(Result.failure(result.error!!, null))
        }
    }.flowOn(coroutineDispatcher.io)
}
