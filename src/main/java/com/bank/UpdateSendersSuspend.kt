/*
 * Keeps sendersResult filled for the latest receiver input, cancelling stale sender lookups.
 */
package com.bank

import kotlinx.coroutines.flow.flatMapLatest

suspend fun P2pSelectSenderViewModel.updateSenders() {
    receiverInput
        .flatMapLatest(getSendersUseCase::invoke)
        .collect { sendersResult.value = it }
}
