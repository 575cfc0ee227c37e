/*
 * Streams cards-and-accounts results from the view model's use case into cardsAndAccountsState.
 * Once the view model is cleared, updates are no longer written. run suspends while it collects,
 * so it must be launched in a coroutine.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf

class GetCardsAndAccountsJob(private val viewModel: UtilitiesPayViewModel) {

    suspend fun run() {
        // flowOf wraps the one source flow, so flattenMerge(2) just collects that inner flow.
        // collectLatest cancels an unfinished collector call when a newer value arrives.
        flowOf(viewModel.getCardsAndAccountsUseCase.getCardsAndAccountFromRoom())
            .flattenMerge(2)
            .collectLatest(CardsAndAccountsCollector(viewModel))
    }

    class CardsAndAccountsCollector(
        private val viewModel: UtilitiesPayViewModel,
    ) : suspend (Result<CardsAndAccounts>) -> Unit {
        override suspend fun invoke(value: Result<CardsAndAccounts>) {
            if (viewModel.isCleared) return
            viewModel.cardsAndAccountsState.value = value
        }
    }
}
