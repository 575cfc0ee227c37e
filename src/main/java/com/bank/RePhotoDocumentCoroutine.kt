/*
 * Collects the rePhotoDocument flow and writes each emitted value into authScreenResult; invoke
 * suspends until the flow completes.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import kotlinx.coroutines.flow.collectLatest

internal class RePhotoDocumentCoroutine(
    private val authViewModel: AuthViewModel,
) {
    suspend operator fun invoke() = authViewModel.selectAuthDocUseCase.rePhotoDocument().collectLatest {
        authViewModel.authScreenResult.value = it
    }
}
