/*
 * Both flows emit a loading value, then read the phone number stored in the repository, strip its
 * spaces and ask the repository to resend a code. One flow is for sign-in and the other is for
 * onboarding. A success becomes a success value: the sign-in flow carries the returned screen, and
 * the onboarding flow carries only Unit. An error becomes a failure carrying the repository's
 * error, and the repository work runs on the io dispatcher.
 */
package com.bank.domain.usecase.auth

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AuthResendOtpUseCaseImpl(
    private val authRepository: AuthRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : AuthResendOtpUseCase {

    override fun invoke(): Flow<Result<AuthScreen>> = flow {
        emit(Result.loading())

        val savedPhone = authRepository.userPhone
        // Only plain spaces are removed, so "12 34 56" is sent as "123456", while any other
        // separator passes through unchanged.
        val unFormattedPhone = savedPhone.replace(" ", "")
        val otpResult = authRepository.resendOtp(unFormattedPhone)
        if (otpResult.status == Result.Status.SUCCESS) emit(Result.success(otpResult.data!!.screen))
        if (otpResult.status == Result.Status.ERROR) emit(Result.failure(otpResult.error!!, null))
    }.flowOn(coroutineDispatcher.io)

    override fun resendOnboardOtp(): Flow<Result<Unit>> = flow {
        emit(Result.loading())

        val savedPhone = authRepository.userPhone
        val unFormattedPhone = savedPhone.replace(" ", "")
        val otpResult = authRepository.resendOnboardOtp(unFormattedPhone)
        if (otpResult.status == Result.Status.SUCCESS) {
            otpResult.data!!
            emit(Result.success(Unit))
        }
        if (otpResult.status == Result.Status.ERROR) emit(Result.failure(otpResult.error!!, null))
    }.flowOn(coroutineDispatcher.io)
}
