/*
 * Streams MUI info for the view model's cardInfoKey into creditMarketingResult, each emission
 * replacing the previous one.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class GetMuiInfoCoroutine(private val viewModel: CardDetailsViewModel) {

    suspend fun getMUIInfo() {
        viewModel.cardsUseCase.getMUIInfo(viewModel.cardInfoKey).collectLatest {
            viewModel.creditMarketingResult.value = it
        }
    }

}
