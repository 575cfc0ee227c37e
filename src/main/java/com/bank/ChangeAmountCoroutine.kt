/*
 * Parses the amount string and stores the number in the view model's amountState.
 */
package com.bank

internal class ChangeAmountCoroutine(
    private val amount: String,
    private val viewModel: UtilitiesPayViewModel
) {
    suspend fun invokeSuspend() {
        val sum = amount.parseDoubleOrZero()
        viewModel.amountState.value = sum
    }
}
