package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.p2p.Senders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Loads the cards and accounts cashback can be withdrawn to (the senders in the view model's
 * currency) into [WithDrawCashbackViewModel.sendersState], which the withdraw screen observes.
 */
class LoadCardsCoroutine(private val viewModel: WithDrawCashbackViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getDepositsUseCase.getDepoSenders(viewModel.currency).collectLatest {
            @Suppress("UNCHECKED_CAST")
            viewModel.sendersState.value = it as Result<Senders>
        }
    }
}
