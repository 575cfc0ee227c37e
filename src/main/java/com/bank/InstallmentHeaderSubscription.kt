/*
 * Copies each customer credits result from the server into the installment header state,
 * suspending until the flow completes.
 */
package com.bank

import kotlinx.coroutines.flow.collect

suspend fun CardDetailsViewModel.subscribeInstallmentHeader() {
    customerCreditsUseCase.getCustomerCreditsFromServer().collect { result ->
        _installmentHeader.value = result
    }
}
