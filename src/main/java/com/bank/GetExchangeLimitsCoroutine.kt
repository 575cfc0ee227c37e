/*
 * Suspends while streaming the "M_EXCHANGE" limits into the view model's _limits, each new value
 * replacing the last.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class GetExchangeLimitsCoroutine(private val viewModel: P2pTransferViewModel) {

    suspend fun getLimits() {
        viewModel.limitsUseCase.invoke("M_EXCHANGE").collectLatest {
            viewModel._limits.value = it
        }
    }

}
