/*
 * Requests multicheck auto-field values for the view model's field set and provider code, choosing
 * the request by payment kind. A card or an account payment causes exactly one result to be
 * emitted to the collector. Any other payment posts EmptyState to navigation and emits nothing.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.utilities.MulticheckAutoFields
import kotlinx.coroutines.flow.FlowCollector

class ProcessStepsInnerLambda(
    private val viewModel: EnterFieldsViewModel,
    private val collector: FlowCollector<Result<MulticheckAutoFields>>
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (val payment = viewModel.selectedPayment) {
            is P2pItem.Payment.Card -> {
                // Each selected-card entry is reduced to an id and name pair under the same key. A
                // null state is passed on as null.
                val multiCheckList = viewModel.selectedCardState.value
                    ?.mapValues { it.value.let { v -> v.id to v.name } }
                // For a card, the fourth argument is null and the card id goes fifth.
                val result = viewModel.utilitiesUseCase.getMultiCheckValues(
                    multiCheckList,
                    viewModel.fieldSetItem.fieldSetCode,
                    viewModel.fieldSetItem.utilityProvider.code,
                    null,
                    payment.id
                )
                collector.emit(result)
            }
            is P2pItem.Payment.Account -> {
                val multiCheckList = viewModel.selectedCardState.value
                    ?.mapValues { it.value.let { v -> v.id to v.name } }
                // For an account, the IBAN fills the fourth position and no fifth argument is
                // given.
                val result = viewModel.utilitiesUseCase.getMultiCheckValues(
                    multiCheckList,
                    viewModel.fieldSetItem.fieldSetCode,
                    viewModel.fieldSetItem.utilityProvider.code,
                    payment.iban
                )
                collector.emit(result)
            }
            else -> {
                // Nothing is emitted here, so downstream sees no result for this key.
                viewModel.navigationEvent.value = EnterFieldsViewModel.EmptyState
            }
        }
    }
}
