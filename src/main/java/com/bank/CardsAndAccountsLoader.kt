package com.bank

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flattenMerge

@ExperimentalCoroutinesApi
class CardsAndAccountsLoader(private val viewModel: UtilitiesPayViewModel3) {
    suspend fun load() {
       val flow = SingleValueFlow(viewModel.cardsAndAccountsUseCase.getCardsAndAccountFromRoom())
           .flattenMerge(2)
       flow.collect {
           // Emissions arriving while a selection is active are dropped, not queued.
           if (viewModel.isSelectionActive) {
               return@collect
           }
           viewModel.cardsAndAccountsState.value = it
       }

    }
}
