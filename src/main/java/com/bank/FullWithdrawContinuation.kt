/*
 * Requests breaking the current deposit and writes each latest result to brokenDepositSecondEvent.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

internal suspend fun DepositServiceViewModel.fullWithdrawContinuation() {
    depositsUseCase.brokenDeposit(deposits?.id.toString()).collectLatest {
        brokenDepositSecondEvent.value = it
    }
}
