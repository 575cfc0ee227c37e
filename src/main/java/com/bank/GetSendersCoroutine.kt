/*
 * Streams the senders for one card number into the view model's sendersResult, with the latest
 * value replacing the previous one.
 */
package com.bank

internal class GetSendersCoroutine(
    private val viewModel: P2pViewModel,
    private val cardNumber: String
) {
    suspend fun run() {
        viewModel.getSendersUseCase.invoke(cardNumber).collect {
            viewModel.sendersResult.value = it
        }
    }
}
