package com.bank

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Mirrors the masked-balance setting into [WithDrawCashbackViewModel.booleanState], the withdraw
 * screen's balance-hidden flag; collection lasts until the view model's scope is cancelled.
 */
class IsBlurAmountCollector(private val viewModel: WithDrawCashbackViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isMaskedBalanceUseCase.isMaskedCard.asFlow().collectLatest { isMasked ->
            viewModel.booleanState.value = isMasked
        }
    }
}
