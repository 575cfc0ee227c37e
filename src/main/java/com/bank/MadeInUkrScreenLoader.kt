/*
 * Copies each result of the made-in-Ukraine screen flow into the view model's madeInUkraineResult.
 * load suspends until that flow completes or the calling coroutine is cancelled.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.madeinukraine.MadeInUkraineScreen
import kotlinx.coroutines.flow.collectLatest

internal class MadeInUkrScreenLoader(private val viewModel: CardDetailsViewModel) {
    suspend fun load() {
        viewModel.madeInUkraineUseCase.getScreenData().collectLatest { result: Result<MadeInUkraineScreen> ->
            viewModel.madeInUkraineResult.value = result
        }
    }
}
