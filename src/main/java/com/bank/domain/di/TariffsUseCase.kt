package com.bank.domain.di

import com.bank.domain.usecase.tariffs.GetTariffInfoUseCase
import com.bank.domain.usecase.tariffs.GetTariffsUseCase

/**
 * Tariffs use cases grouped in one object, so a screen injects them together. interactionModule builds
 * it with plain get(), without a CoroutineScope parameter.
 */
interface TariffsUseCase {
    val getTariffsUseCase: GetTariffsUseCase
    val getTariffInfoUseCase: GetTariffInfoUseCase
}

class TariffsUseCaseImpl(
    override val getTariffsUseCase: GetTariffsUseCase,
    override val getTariffInfoUseCase: GetTariffInfoUseCase,
) : TariffsUseCase
