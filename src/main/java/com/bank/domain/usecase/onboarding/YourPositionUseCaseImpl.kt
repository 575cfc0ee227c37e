/*
 * Sends the submitted position details to the auth repository and reports the outcome as a flow:
 * loading first, then the next screen or the error, with the flow body run on the io dispatcher.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class YourPositionUseCaseImpl(
    private val authRepository: AuthRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : YourPositionUseCase {

    override fun invoke(yourPositionInfo: Map<String, Any>): Flow<Result<AuthScreen>> {
        return flow {
            emit(Result.loading(null))

            val response = authRepository.sendYourPositionInfo(yourPositionInfo)

            // Only the screen is kept from the reply; a status other than SUCCESS or ERROR leaves
            // loading as the last emission.
            if (response.status == Result.Status.SUCCESS) {
                emit(Result.success(response.data!!.screen))
            }

            if (response.status == Result.Status.ERROR) {
                emit(
                    Result.failure(
                        response.error!!,
                        null
                    )
                )
            }
        }.flowOn(coroutineDispatcher.io)
    }
}
