/*
 * Submits an entered code through the repository on the io dispatcher and maps the outcome into a
 * flow of results: loading first, then the next screen or a failure.
 */
package com.bank.domain.usecase.auth

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AuthSendOtpUseCaseImpl(
    private val authRepository: AuthRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : AuthSendOtpUseCase {

    override operator fun invoke(otp: String): Flow<Result<AuthScreen>> = flow {
        emit(Result.loading())

        val otpResult = authRepository.sendOtp(otp)
        if (otpResult.status == Result.Status.SUCCESS) {
            val data = otpResult.data!!
            // The pending code is cleared only after a successful sign-in check and before the
            // screen is emitted, so collectors see success only once it is cleared; the onboarding
            // path makes no such call.
            authRepository.clearPendingOtp()
            emit(Result.success(data.screen))
        }
        if (otpResult.status == Result.Status.ERROR) emit(
            Result.failure(otpResult.error!!, null))
    }
        .flowOn(coroutineDispatcher.io)

    override fun sendOnboardOtp(otp: String): Flow<Result<AuthScreen>> = flow {
        emit(Result.loading())

        val otpResult = authRepository.sendOnboardOtp(otp)
        if (otpResult.status == Result.Status.SUCCESS) emit(Result.success(otpResult.data!!.screen))
        if (otpResult.status == Result.Status.ERROR) emit(
            Result.failure(otpResult.error!!, null))
    }
        .flowOn(coroutineDispatcher.io)
}
