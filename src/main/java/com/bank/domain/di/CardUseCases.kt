package com.bank.domain.di

import com.bank.domain.usecase.card.ActivateCardUseCase
import com.bank.domain.usecase.card.GetCardCvvUseCase
import com.bank.domain.usecase.card.GetOrderCardStatusUseCase
import com.bank.domain.usecase.card.GetOrderCardUseCase
import com.bank.domain.usecase.card.GetPaymentTextUseCase

/**
 * Card use cases grouped in one object, so a screen injects them together. interactionModule builds
 * it with every child resolved for the same CoroutineScope.
 */
interface CardUseCases {
    val getCardCvvUseCase: GetCardCvvUseCase
    val getPaymentTextUseCase: GetPaymentTextUseCase
    val getOrderCardUseCase: GetOrderCardUseCase
    val getOrderCardStatusUseCase: GetOrderCardStatusUseCase
    val activateCardUseCase: ActivateCardUseCase
}

class CardUseCasesImpl(
    override val getCardCvvUseCase: GetCardCvvUseCase,
    override val getPaymentTextUseCase: GetPaymentTextUseCase,
    override val getOrderCardUseCase: GetOrderCardUseCase,
    override val getOrderCardStatusUseCase: GetOrderCardStatusUseCase,
    override val activateCardUseCase: ActivateCardUseCase,
) : CardUseCases
