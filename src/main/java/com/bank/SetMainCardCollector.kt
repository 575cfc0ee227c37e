/*
 * Publishes each set-main-card result by assigning it to the view model's setMainCardResult value.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.card.SetMainCard

internal class SetMainCardCollector(
    private val viewModel: MainScreenViewModel
) : suspend (Result<SetMainCard>) -> Unit {
    override suspend fun invoke(value: Result<SetMainCard>) {
        viewModel.setMainCardResult.value = value
    }
}
