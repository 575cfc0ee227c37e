package com.bank

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the customer's credits header for the more-products screen (DispatchFunction 12); every result
 * goes to [GetMoreViewModel.installmentHeader], whose observer opens the credits.
 */
class OpenCreditsJob(
    private val viewModel: GetMoreViewModel,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.creditsUseCase.getCustomerCreditsFromServer().collect { result ->
            viewModel.installmentHeader.value = result
        }
    }
}
