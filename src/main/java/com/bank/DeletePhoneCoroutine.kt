/*
 * Clears all stored work info, then fires the view model's rollback event each time the clear flow
 * emits.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import kotlinx.coroutines.flow.collectLatest

class DeletePhoneCoroutine(
    private val viewModel: AuthViewModel
) {
    suspend fun deletePhone() {
        viewModel.workInfoUseCase.clearAll().collectLatest {
            viewModel.rollBackEvent.value = Unit
        }
    }
}
