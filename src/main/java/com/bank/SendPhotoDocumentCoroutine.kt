/*
 * Sends a photo document by id and type and copies every emitted result into the auth view model's
 * screen result.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import kotlinx.coroutines.flow.collectLatest

class SendPhotoDocumentCoroutine(
    val viewModel: AuthViewModel,
    val documentId: String,
    val documentType: String,
) {
    suspend fun send() {
        viewModel.selectAuthDocUseCase.sendPhotoDocument(documentId, documentType).collectLatest {
            viewModel.authScreenResult.value = it
        }
    }
}
