package com.bank.domain.di

import com.bank.domain.usecase.fcm.FcmUseCase

/**
 * Push token use cases grouped in one object, so a screen injects them together. interactionModule builds
 * it with every child resolved for the same CoroutineScope.
 */
interface FcmUseCases {
    val fcmTokenSendUseCase: FcmUseCase
}

class FcmUseCasesImpl(
    override val fcmTokenSendUseCase: FcmUseCase,
) : FcmUseCases
