/*
 * Watches the payment form state and requests the exchange fee once the form has been unchanged
 * for 750 ms. Each fee result is forwarded to the view model's event channel.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.transformLatest

class SubscribeFeeCoroutine(
    private val viewModel: SelectCurrencyForExchangeViewModel,
) {
    suspend fun run() {
        viewModel.paymentState
            .debounce(750)
            .transformLatest { formState ->
                FeeRequestCollector(viewModel).collect(this, formState)
            }
            .collectLatest { fee ->
                FeeResultForwarder(viewModel).forward(fee)
            }
    }
}
