/*
 * Flattens the use case's Room flow and writes each emitted value to cardsAndAccountsState.
 */
package com.bank

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flattenMerge

@ExperimentalCoroutinesApi
class CardsAndAccountsLoader(private val viewModel: UtilitiesPayViewModel) {
    suspend fun load() {
       val flow = SingleValueFlow(viewModel.getCardsAndAccountsUseCase.getCardsAndAccountFromRoom())
           .flattenMerge(2)
       flow.collect {
           // Values that arrive while a selection is active are dropped and not replayed later.
           if (viewModel.isSelectionActive) {
               return@collect
           }
           viewModel.cardsAndAccountsState.value = it
       }

    }
}
