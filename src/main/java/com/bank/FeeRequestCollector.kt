/*
 * Emits a loading state and then the fee result for a payment form. It does this only when the
 * form exists and has a payment, a recipient and a nonzero amount; otherwise it emits nothing.
 */
package com.bank

import com.bank.domain.model.Result
import kotlinx.coroutines.flow.FlowCollector

class FeeRequestCollector(
    private val viewModel: SelectCurrencyForExchangeViewModel,
) {
    suspend fun collect(
        collector: FlowCollector<Result<*>>,
        formState: P2pFormState?,
    ) {
        if (formState == null) return

        val canRequest = formState.payment != null &&
            formState.recipient != null &&
            formState.amount != 0.00

        if (!canRequest) return

        collector.emit(Result.loading())

        val fee = viewModel.feeUseCase(
            formState.payment!!,
            formState.recipient!!,
            formState.amount,
            formState.currency,
        )

        collector.emit(fee)
    }
}
