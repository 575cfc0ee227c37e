/*
 * Calls the set-main-card use case for one card id and passes each emitted result to
 * SetMainCardCollector.
 */
package com.bank

internal class SetMainCardCoroutine(
    private val viewModel: MainScreenViewModel,
    private val cardId: String
) {
    suspend operator fun invoke() {
        val flow = viewModel.setMainCardUseCase.invoke(cardId)
        val collector = SetMainCardCollector(viewModel)
        flow.collect { collector(it) }
    }
}
