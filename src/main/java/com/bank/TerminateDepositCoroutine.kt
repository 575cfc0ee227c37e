/*
 * Launches in the view model's scope a request to break the current deposit, and stores each
 * emitted result in brokenDepositEvent.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun terminationDeposit(
    viewModel: DepositServiceViewModel,
) = viewModel.viewModelScope.launch {
    viewModel.depositsUseCase.brokenDeposit(
        viewModel.deposits?.id.toString()
    ).collect {
        viewModel.brokenDepositEvent.value = it
    }
}
