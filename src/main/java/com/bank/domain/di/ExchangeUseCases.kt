package com.bank.domain.di

import com.bank.domain.usecase.exchange.ExchangeGetSendersUseCase

/**
 * Currency exchange use cases grouped in one object, so a screen injects them together. interactionModule builds
 * it with every child resolved for the same CoroutineScope.
 */
interface ExchangeUseCases {
    val exchangeGetSendersUseCase: ExchangeGetSendersUseCase
}

class ExchangeUseCasesImpl(
    override val exchangeGetSendersUseCase: ExchangeGetSendersUseCase,
) : ExchangeUseCases
