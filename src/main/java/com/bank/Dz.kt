/*
 * Runs the CRS check with the confirmed flag and stores each emitted result in mutableCrsCheck
 * until the flow ends.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class CrsCheckAction(
    val viewModel: CashCreditViewModel,
    val confirmed: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.crsCheckUseCase.crsCheck(confirmed).collectLatest {
            viewModel.mutableCrsCheck.value = it
        }
    }
}
