/*
 * Publishes a successful PermissionsDeclined result to the view model's screenResult.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.reidentification.PermissionsDeclined

class ShowPermissionsDeclinedAction(
    private val viewModel: ReIdentificationViewModel
) {
    fun invoke() {
        // Setting the value replaces any earlier result, so observers see only this outcome.
        viewModel.screenResult.value = Result.success(PermissionsDeclined)
    }
}
