/*
 * Collects card info for guId and writes each emitted value into viewModel.cardInfoResult.
 */
package com.bank

class CardInfoLoader2(
	val viewModel: MainScreenViewModel,
	val guId: String
) {
	suspend operator fun invoke() {
		viewModel.getCardsUseCase.getCardCardInfoByGuId(guId).collect { value ->
			viewModel.cardInfoResult.value = value
		}
	}
}
