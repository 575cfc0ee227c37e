package com.bank.domain.di

import com.bank.domain.usecase.transaction.TransactionUseCase

/**
 * Transaction history use cases grouped in one object, so a screen injects them together. interactionModule builds
 * it with every child resolved for the same CoroutineScope.
 */
interface TransactionUseCases {
    val transactionUseCase: TransactionUseCase
}

class TransactionUseCasesImpl(
    override val transactionUseCase: TransactionUseCase,
) : TransactionUseCases
