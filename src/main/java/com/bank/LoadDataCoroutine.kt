/*
 * Loads cards and accounts from the local database and writes each result into
 * mutableCardsAndAccounts.
 */
package com.bank

class LoadDataCoroutine(val viewModel: SendRequisitesViewModel) {
	suspend operator fun invoke() {
		val flow = SingleValueFlow(viewModel.useCase.getCardsAndAccountFromRoom())
			.buffer(2)
		flow.collect { result ->
			viewModel.mutableCardsAndAccounts.value = result
		}
	}
}
