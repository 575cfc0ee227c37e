/*
 * Sends the device info through sendLocationInfo as a cold Flow on the io dispatcher. The flow
 * emits loading, then success with the returned screen or failure with the repository's error.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SendLocationUseCaseImpl constructor(
    private val authRepository: AuthRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : SendLocationUseCase {
    override operator fun invoke(deviceInfo: DeviceInfoDomain): Flow<Result<AuthScreen>> =
        flow {
            emit(Result.loading(null))

            val result = authRepository.sendLocationInfo(deviceInfo)
            if (result.status == Result.Status.SUCCESS) {
                emit(Result.success(result.data!!.screen))
            }

            // A status other than SUCCESS or ERROR emits nothing after loading, and null data on
            // SUCCESS throws through the flow.
            if (result.status == Result.Status.ERROR) {
                emit(Result.failure(result.error!!, null))
            }

        }.flowOn(coroutineDispatcher.io)
}
