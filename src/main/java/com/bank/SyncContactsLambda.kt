/*
 * Runs contact sync with true as its argument and copies each emitted boolean into booleanResult,
 * dropping handling of a value once a newer one arrives.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SyncContactsLambda(
    val viewModel: AuthViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncContactsUseCase(true).collectLatest {
            viewModel.booleanResult.value = it
        }
    }

}
