/*
 * Runs as a suspending block in a coroutine scope. It calls the use case's openCredit with the
 * captured credit parameters and writes each emitted result to viewModel.openInstallmentResult,
 * suspending until the flow completes.
 */
package com.bank

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class OpenCreditSuspendLambda(
    private val viewModel: CreditsViewModel,
    private val period: Int,
    private val currency: String,
    private val amount: Double,
    private val infocredit: Double,
    private val consumer: String,
    private val code: String,
    private val idPeriodCredit: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished handler when a newer value arrives, but this handler
        // only assigns, so every value is published.
        viewModel.getCustomerCreditsUseCase.openCredit(period, currency, amount, infocredit, consumer, code, idPeriodCredit).collectLatest {
            viewModel.openInstallmentResult.value = it
        }
    }
}
