/*
 * Starts a utility payment for every pending product with the product selected in the shared view
 * model, and copies each result the flow emits into the view model's payment state.
 */
package com.bank

import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card

class ConfirmAllProductsCoroutine (
    private val viewModel: UtilitiesPayViewModel
){


    suspend fun confirmPayAllProducts() {
        val payload = viewModel.pendingPayload
        val check = viewModel.checkData
        val selectedProduct = viewModel.sharedFlowState.value
        // A selected product of neither type sends both the IBAN and the plastic ID as null.
        val account = selectedProduct as? Account
        val card = selectedProduct as? Card
        val region = viewModel.selectedRegion
        // collect suspends until the flow completes, so the calling coroutine stays busy for the
        // whole payment exchange.
        viewModel.utilityUseCase.confirmPaymentAllProducts(
            utilityCheckProducts = payload,
            utilityCheckData = check,
            bankAccount = account?.iban,
            plasticID = card?.id,
            utilityRegion = region
        ).collect { result ->
            viewModel.paymentState.value = result
        }

    }
}
