/*
 * Asks the repository to reduce one credit limit by the view model's amount, and writes each
 * response into the view model's result state.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class ChangeCreditLimitDownCoroutine(
    private val viewModel: ReduceCreditLimitViewModel,
    private val limitId: Int
) {
    suspend fun changeCreditLimitDown() {
        val count = viewModel.amount
        viewModel.repository.changeCreditLimitDown(limitId, count).collectLatest { response ->
            viewModel.changeCreditLimitResult.value = response
        }
    }
}
