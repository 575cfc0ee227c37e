/*
 * Runs crsCheck with the flag and writes each latest emission into newAccountEvent.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

internal suspend fun NewCurrencyAccountViewModel.crsCheckContinuation(bool: Boolean) {
    crsUseCase.crsCheck(bool).collectLatest {
        newAccountEvent.value = it
    }
}
