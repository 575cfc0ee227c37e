/*
 * Function object that writes each emitted cash-credit screen result into the view model's state,
 * replacing the previous value.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.cashcredit.CashCreditScreen

class CurrentStepResultHandler(private val viewModel: ProductsViewModel) : suspend (Result<CashCreditScreen>) -> Unit {
    override suspend fun invoke(value: Result<CashCreditScreen>) {
        viewModel.cashCreditState.value = value
    }
}
