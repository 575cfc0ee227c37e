package com.bank

/**
 * Корутина, обновляющая карты в модели экрана деталей карты.
 */
class UpdateCardCoroutine(
    private val viewModel: CardDetailsViewModel
) {
    /**
     * The scope argument is ignored.
     */
    suspend operator fun invoke(coroutineScope: Any?) {
        viewModel.madeInUkraineUseCase.updateCards()
    }
}
