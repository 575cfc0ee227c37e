/*
 * Stores each template-save result in the view model's sendResult, replacing the previous value.
 */
package com.bank

import com.bank.domain.model.Result

class SaveTemplateResultCollector(
    private val viewModel: PaymentViewModel2
) {
    suspend fun emit(value: Result<Unit>) {
        viewModel.sendResult.value = value
    }
}
