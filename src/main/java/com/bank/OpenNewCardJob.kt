package com.bank

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the new-account tariffs for the more-products screen (DispatchFunction 12); every result goes
 * to [GetMoreViewModel.tariffs], whose observer opens the new-account screen with them.
 */
class OpenNewCardJob(
    private val viewModel: GetMoreViewModel,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getTariffsUseCase(viewModel.newAccountEventName).collect { result ->
            viewModel.tariffs.value = result
        }
    }
}
