/*
 * Validates header input only after it has stayed unchanged for 750 ms, and cancels any check
 * still running when newer input arrives.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

class AmountQueryCollector(private val viewModel: InstallmentViewModel) {

    suspend fun run() {

        viewModel.headerFlow
            .debounce(750L)
            .collectLatest(AmountValidator(viewModel)::invoke)
    }
}
