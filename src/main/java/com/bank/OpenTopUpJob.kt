package com.bank

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the card [cardGuId] that a top-up of the more-products screen is for (DispatchFunction 12);
 * every result goes to [GetMoreViewModel.cardInfo], whose observer opens the top-up.
 */
class OpenTopUpJob(
    private val viewModel: GetMoreViewModel,
    private val cardGuId: String,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getCardsUseCase.getCardCardInfoByGuId(cardGuId).collect { result ->
            viewModel.cardInfo.value = result
        }
    }
}
