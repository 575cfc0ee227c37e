/*
 * Sends the prolongation choice for the deposit and stores each emitted result in
 * prolongationEvent.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

private suspend fun DepositServiceViewModel.setProlongationChecked(checked: Boolean) {
    depositsUseCase.setProlongation(
        depositId = deposits?.id.toString(),
        checked = checked
    ).collectLatest {
        prolongationEvent.value = it
    }
}
