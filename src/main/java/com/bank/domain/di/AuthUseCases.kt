package com.bank.domain.di

import com.bank.domain.usecase.auth.AuthResendOtpUseCase
import com.bank.domain.usecase.auth.AuthSendOtpUseCase

/**
 * OTP sign-in use cases grouped in one object, so a screen injects them together. interactionModule builds
 * it with every child resolved for the same CoroutineScope.
 */
interface AuthUseCases {
    val authSendOtpUseCase: AuthSendOtpUseCase
    val authResendOtpUseCase: AuthResendOtpUseCase
}

class AuthUseCasesImpl(
    override val authSendOtpUseCase: AuthSendOtpUseCase,
    override val authResendOtpUseCase: AuthResendOtpUseCase,
) : AuthUseCases
