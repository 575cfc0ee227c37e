package com.bank.domain.di

import com.bank.domain.usecase.transaction.SendPayReceiptUseCase

/**
 * Payment receipt use cases grouped in one object, so a screen injects them together. interactionModule builds
 * it with every child resolved for the same CoroutineScope.
 */
interface PaymentReceiptUseCases {
    val sendPayReceiptUseCase: SendPayReceiptUseCase
}

class PaymentReceiptUseCasesImpl(
    override val sendPayReceiptUseCase: SendPayReceiptUseCase,
) : PaymentReceiptUseCases
