/*
 * Runs the use case for the chosen identification method and writes each emitted result to
 * authScreenResult. It suspends until the flow completes.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun selectIdentificationMethodCoroutine(
    authViewModel: AuthViewModel,
    identificationMethod: String
) {
    authViewModel.selectAuthDocUseCase.selectIdentificationMethod(
        identificationMethod
    ).collectLatest { value ->
        authViewModel.authScreenResult.value = value
    }
}
