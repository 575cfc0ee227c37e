/*
 * Feeds each selected-account value into the multicheck step, restarting it on every new value.
 * Each result goes to ProcessStepsResultLambda, and a newer result cancels unfinished handling of
 * an older one.
 */
package com.bank

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest

class ProcessStepsLambda(private val viewModel: EnterFieldsViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReceiveFlow(viewModel.selectedAccountState)
            .transformLatest(ProcessStepsFlatMapLambda(viewModel))
            .collectLatest(ProcessStepsResultLambda(viewModel))
    }
}
