/*
 * Loads a named cash-credit step through the view model's use case and copies each emitted result
 * into its currentStepState.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.cashcredit.CashCreditScreen
import com.bank.domain.usecase.cashcredit.CashCreditUseCase

class CashCreditCurrentStepFetcher(
    private val viewModel: CashCreditViewModel,
    private val stepName: String
) {
    suspend fun fetch() {
        val useCase: CashCreditUseCase = viewModel.cashCreditUseCase
        // The session token is read once, when fetch starts, and fetch suspends until the flow
        // completes.
        useCase.getCurrentStep("", "", stepName, "Cash", viewModel.getSessionToken())
            .collectLatest { result: Result<CashCreditScreen> ->
                viewModel.currentStepState.value = result
            }
    }
}
