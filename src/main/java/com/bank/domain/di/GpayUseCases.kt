package com.bank.domain.di

import com.bank.domain.usecase.gpay.GpayWalletUseCase

/**
 * Google Pay wallet use cases grouped in one object, so a screen injects them together. interactionModule builds
 * it with plain get(), without a CoroutineScope parameter.
 */
interface GpayUseCases {
    val gpayWalletUseCase: GpayWalletUseCase
}

class GpayUseCasesImpl(
    override val gpayWalletUseCase: GpayWalletUseCase,
) : GpayUseCases
