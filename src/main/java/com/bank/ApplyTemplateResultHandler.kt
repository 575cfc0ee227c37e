/*
 * Publishes a template edit result by assigning it to the view model's unitResult holder,
 * replacing any earlier value.
 */
package com.bank

import com.bank.domain.model.Result

class ApplyTemplateResultHandler(
    private val viewModel: ReceiverViewModel
) {
    suspend operator fun invoke(result: Result<Unit>) {
        viewModel.unitResult.value = result
    }
}
