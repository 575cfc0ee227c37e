/*
 * Passes each fee result unchanged to the view model's event channel.
 */
package com.bank

import com.bank.domain.model.Result

class FeeResultForwarder(
    private val viewModel: SelectCurrencyForExchangeViewModel,
) {
    suspend fun forward(result: Result<*>) {
        viewModel.eventChannel.emit(result)
    }
}
