/*
 * Suspends while sending one selfie document by id and pushes every emitted result into the view
 * model's authScreenResult.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import kotlinx.coroutines.flow.collectLatest

class SendSelfieDocument(
    private val viewModel: AuthViewModel,
    private val documentId: String
) {
    suspend operator fun invoke() {
        viewModel.selectAuthDocUseCase.sendSelfieDocument(documentId)
            .collectLatest { result -> viewModel.authScreenResult.setValue(result) }
    }
}
