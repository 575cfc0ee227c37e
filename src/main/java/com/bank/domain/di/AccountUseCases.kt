package com.bank.domain.di

import com.bank.domain.usecase.contract.GetContractUseCase
import com.bank.domain.usecase.statements.GetStatementPdfUseCase
import com.bank.domain.usecase.statements.GetTransactionStatementPdfUseCase

/**
 * Account use cases grouped in one object, so a screen injects them together. interactionModule builds
 * it with every child resolved for the same CoroutineScope.
 */
interface AccountUseCases {
    val getContractUseCase: GetContractUseCase
    val getStatementPdfUseCase: GetStatementPdfUseCase
    val getTransactionStatementPdfUseCase: GetTransactionStatementPdfUseCase
}

class AccountUseCasesImpl(
    override val getContractUseCase: GetContractUseCase,
    override val getStatementPdfUseCase: GetStatementPdfUseCase,
    override val getTransactionStatementPdfUseCase: GetTransactionStatementPdfUseCase,
) : AccountUseCases
