/*
 * Streams card info for one guId into the view model's mutable result, keeping only the latest
 * emission.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class CardInfoLoader(
    private val viewModel: MarketingNotificationDetailsViewModel,
    private val guId: String
) {
    suspend fun load() {
        viewModel.getCardsUseCase.getCardCardInfoByGuId(guId).collectLatest {
            viewModel.cardInfoResultMutable.value = it
        }
    }
}
