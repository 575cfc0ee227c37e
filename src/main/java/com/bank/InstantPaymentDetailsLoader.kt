/*
 * Collects the flow of "instantPaymentInfo" details and writes each emitted value into the view
 * model's cashbackResult; load suspends until the flow completes.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class InstantPaymentDetailsLoader(private val viewModel: P2pSelectSenderViewModel) {
    suspend fun load() {
        val result = viewModel.cashBackUseCase.getInfoDetails("instantPaymentInfo")
        result.collectLatest {
            viewModel.cashbackResult.value = it
        }
    }

}
