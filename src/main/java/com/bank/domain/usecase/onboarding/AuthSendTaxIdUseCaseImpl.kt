/*
 * Submits a tax id, together with channel, referral program and device info, through
 * AuthRepository and reports the outcome as a flow of Result values. The flow emits loading first,
 * then suspends on sendTaxId, then emits success carrying only the returned screen, or failure
 * carrying the repository error. flowOn moves the repository call onto the io dispatcher.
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

class AuthSendTaxIdUseCaseImpl(
    private val authRepository: AuthRepository, private val coroutineDispatcher: CoroutineDispatcher
) : AuthSendTaxIdUseCase {
    override fun invoke(
        taxId: String,
        oChannelOfAttraction: String,
        oRefProgramId: String,
        deviceInfoDomain:DeviceInfoDomain
    ): Flow<Result<AuthScreen>> = flow {
        emit(Result.loading(data = null))

        val response =
            authRepository.sendTaxId(
                taxId = taxId,
                oChannelOfAttraction = oChannelOfAttraction,
                oRefProgramId = oRefProgramId,
                deviceInfoDomain = deviceInfoDomain
            )

        // Only SUCCESS and ERROR emit a second value, so any other status ends the flow after
        // loading. On SUCCESS, !! throws inside the flow if data is null.
        if (response.status == Result.Status.SUCCESS) {
            val authData = response.data!!

            emit(
                Result.success(authData.screen)
            )
        }

        if (response.status == Result.Status.ERROR) {
            emit(
                Result.failure(
                    error = response.error!!
                )
            )
        }

    }.flowOn(coroutineDispatcher.io)
}
