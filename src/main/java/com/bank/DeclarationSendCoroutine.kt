/*
 * Sends a declaration with its type, id, SMS code and sign token through the view model's
 * declaration use case, and hands each emitted result to DeclarationSendResultHandler. Because
 * collectLatest is used, a newer result cancels a handler still running.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class DeclarationSendCoroutine(
    private val viewModel: SignInstallmentViewModel,
    private val declarationType: String,
    private val declarationId: String,
    private val smsCode: String,
    private val signToken: String
) {
    suspend operator fun invoke() {
        viewModel.declarationUseCase.sendDeclaration(
            declarationType,
            declarationId,
            smsCode,
            signToken
        ).collectLatest { result ->
            DeclarationSendResultHandler(viewModel)(result)
        }
    }
}
