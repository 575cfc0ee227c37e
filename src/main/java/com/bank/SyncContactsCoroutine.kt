/*
 * Runs the contact sync use case with true and stores each emitted result.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SyncContactsCoroutine(viewModel: PhoneContactsViewModel) {
    viewModel.syncContactsUseCase(true).collectLatest {
        viewModel.contactsSyncResult.value = it
    }
}
