/*
 * Suspends until the flow from openDiyaStatus(needsStatus) completes, storing each emitted value
 * in viewModel.authScreenResult.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun collectDiyaStatus(
    viewModel: AuthViewModel,
    needsStatus: Boolean,
) {
    viewModel.selectAuthDocUseCase.openDiyaStatus(needsStatus).collectLatest {
        viewModel.authScreenResult.value = it
    }
}
