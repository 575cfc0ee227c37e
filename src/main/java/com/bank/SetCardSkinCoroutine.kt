/*
 * Sends a card skin change through the view model's use case and publishes every emitted result
 * into its mutable setCardSkin state.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

internal class SetCardSkinCoroutine(
    private val viewModel: CardSkinsViewModel,
    private val cardId: String,
    private val skinCode: String,
    private val isDefault: Boolean
) {
    suspend operator fun invoke() {
        viewModel.run {
            cardSkinsUseCase.setCardSkin(cardId, skinCode, isDefault).collectLatest {
                mutableSetCardSkin.value = it
            }
        }
    }
}
