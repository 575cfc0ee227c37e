/*
 * Forwards each result that blockAccount emits for accountId and isBlocked into setCurrencyResult,
 * replacing the previous value.
 */
package com.bank

class CardAccountsSyncTask(
    private val viewModel: CardCurrencyViewModel,
    private val accountId: String,
    private val isBlocked: Boolean,
) {
    suspend fun run() {
        viewModel.blockAccounUseCase.blockAccount(accountId, isBlocked).collect {
            viewModel.setCurrencyResult.value = it
        }
    }
}
