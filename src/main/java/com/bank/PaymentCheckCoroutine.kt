/*
 * Runs the payment check on the enter-fields screen. The coroutine object only turns the
 * multi-check flag on. The extension function sends the entered field values to the utilities use
 * case and emits the check result. It identifies the funding source by card id or by account IBAN,
 * depending on the selected payment.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.utilities.UtilityPayCheckResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class PaymentCheckCoroutine(val viewModel: EnterFieldsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Writes to the backing field, which the else branch below resets through the public
        // property.
        viewModel._isMultiCheckVisible.value = true
    }
}

internal suspend fun FlowCollector<Result<UtilityPayCheckResponse>>.PaymentCheckCoroutine(
    viewModel: EnterFieldsViewModel,
) {
    // Read once, so both branches send the same snapshot of the field values.
    val data = viewModel.fieldValues.value
    when (viewModel.selectedPayment) {
        is P2pItem.Payment.Card -> this.emit(viewModel.utilitiesUseCase.checkPaymentData(
            data = data,
            fieldSetCode = viewModel.fieldSetItem.fieldSetCode,
            providerCode = viewModel.fieldSetItem.utilityProvider.code,
            amountMin = viewModel.fieldSetItem.utilityProvider.amountMin,
            sourceCardId = (viewModel.selectedPayment as P2pItem.Payment.Card).id
        ))
        is P2pItem.Payment.Account -> this.emit(viewModel.utilitiesUseCase.checkPaymentData(
            data = data,
            fieldSetCode = viewModel.fieldSetItem.fieldSetCode,
            providerCode = viewModel.fieldSetItem.utilityProvider.code,
            amountMin = viewModel.fieldSetItem.utilityProvider.amountMin,
            accountBalanceNumber = (viewModel.selectedPayment as P2pItem.Payment.Account).iban
        ))
        else -> {
            // With no card or account selected, nothing is emitted; the flag goes back off and
            // navigation moves to the empty state.
            viewModel.isMultiCheckVisible.value = false
            viewModel.navigationEvent.value = EnterFieldsViewModel.EmptyState
        }
    }
}
