/*
 * Runs the contact sync with the force flag and suspends until its first emission, which is
 * discarded.
 */
package com.bank

import kotlinx.coroutines.flow.first

suspend fun SyncContactsCoroutine2(viewModel: TopUpPhoneViewModel, force: Boolean) {
    val contactsFlow = viewModel.syncContactsUseCase.invoke(force)
    contactsFlow.first()
}
