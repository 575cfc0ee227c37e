/*
 * Runs template sync and suspends until the flow emits its first value.
 */
package com.bank

import kotlinx.coroutines.flow.first

internal suspend fun syncContacts(
    viewModel: P2pViewModel,
    forceSync: Boolean
) {
    viewModel.syncTemplatesUseCase.invoke(forceSync).first()
}
