/*
 * Loads installment modules for currValue and copies each emitted result into mutableInstallments;
 * invoke suspends until that flow completes.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class LoadInstallmentModulesAction(
    val viewModel: InstallmentViewModel,
    val currValue: Double
) {
    suspend operator fun invoke() {
        viewModel.getCustomerCreditsUseCase.getInstallmentModules(currValue).collectLatest {
            viewModel.mutableInstallments.value = it
        }
    }
}
