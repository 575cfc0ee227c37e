/*
 * Validates a utility payment amount against the limits, the chosen product and the sender's
 * balance, then runs the server payment check. Three view model flows are each debounced by 750 ms
 * and combined. Every validation outcome and every server result goes into one stream, and the
 * collector routes each into the view model's state.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.utilities.UtilityPayCheckResponse
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll

suspend fun checkAmountAndSender(viewModel: UtilitiesPayViewModel) {
    // The block runs for each new combination, but only after every source has emitted at least
    // once.
    combineTransform(
        viewModel.amountFlow.debounce(750),
        viewModel.sharedFlowState.debounce(750),
        viewModel.selectedProduct.debounce(750)
    ) { amount, sender, product ->
        val card = sender as? Card
        val account = sender as? Account
        // A sender that is neither a Card nor an Account, including null, counts as a zero
        // balance. Any positive amount that passes the limits then gives NO_ENOUGH_FUNDS.
        val senderBalance = when (sender) {
            is Card -> sender.balances.amount
            is Account -> sender.balances.amount
            else -> 0.0
        }
        // A missing product is an error only when checkData lists products, and then no server
        // check starts. checkData must be set before this runs, or the !! throws.
        return@combineTransform if (product == null && viewModel.checkData!!.products.isNotEmpty()) {
            emit(UtilitiesPayViewModel.AmountCheckError.NO_PRODUCT_SELECTED)
        } else {
            // The checks run in order and the first match wins. With minAmount 10, maxAmount 500
            // and a balance of 50: 0 gives AMOUNT_ZERO, 600 gives AMOUNT_ABOVE, 5 gives
            // AMOUNT_LESS, 100 gives NO_ENOUGH_FUNDS and 30 gives NO_ERROR.
            when {
                amount == 0.0 -> UtilitiesPayViewModel.AmountCheckError.AMOUNT_ZERO
                amount > viewModel.maxAmount -> UtilitiesPayViewModel.AmountCheckError.AMOUNT_ABOVE
                amount < viewModel.minAmount -> UtilitiesPayViewModel.AmountCheckError.AMOUNT_LESS
                amount > senderBalance -> UtilitiesPayViewModel.AmountCheckError.NO_ENOUGH_FUNDS
                else -> UtilitiesPayViewModel.AmountCheckError.NO_ERROR
            }.run {
                // Every outcome is emitted; an amount that passed these rules then starts the
                // server payment check, and its results are emitted too.
                emit(this)
                if (this == UtilitiesPayViewModel.AmountCheckError.NO_ERROR) {
                    // Only positive amounts reach the server. A negative amount gets this far only
                    // when minAmount allows it.
                    if (amount > 0) {
                        // Only one of the IBAN and the card id is non-null, depending on the
                        // sender's type.
                        emitAll(
                            viewModel.utilityUseCase.checkPaymentData(
                                viewModel.checkData!!.fields,
                                viewModel.checkData!!.fieldSetCode,
                                viewModel.checkData!!.accountCode,
                                amount,
                                account?.iban,
                                card?.id
                            )
                        )
                    }
                }
            }
        }
    }.collect {
        // Validation enums and server Result objects share one stream, so the collector tells them
        // apart by type.
        if (it is UtilitiesPayViewModel.AmountCheckError) {
            viewModel.amountCheckError.value = it
        } else {
            // Any value that is not an AmountCheckError is cast to Result, and the cast throws if
            // it is anything else.
            it as Result<*>
            if (it.status == Result.Status.LOADING) {
                viewModel.paymentCheckResult.value = Result.loading()
            }
            if (it.status == Result.Status.SUCCESS) {
                // On success the response is stored twice: wrapped in paymentCheckResult and bare
                // in paymentCheckResponse.
                val data = it.data!! as UtilityPayCheckResponse
                viewModel.paymentCheckResult.value = Result.success(data)
                viewModel.paymentCheckResponse.value = data
            }
            if (it.status == Result.Status.ERROR) {
                val message = it.error!!
                viewModel.paymentCheckResult.value = Result.failure(message)
            }
        }
    }

}
