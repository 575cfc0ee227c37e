/*
 * Collects getCredoSenders(senderKey), writes each emitted value into sendersMutable, and suspends
 * until that flow completes.
 */
package com.bank

class CredoSendersLoader(
    private val viewModel: CreditsViewModel2,
    private val senderKey: String
) {
    suspend fun load() {
        viewModel.getSendersUseCase
            .getCredoSenders(senderKey)
            .collect {
                viewModel.sendersMutable.value = it
            }
    }
}
