/*
 * Downloads a document into a file through the view model's repository and copies each emitted
 * result into documentResult until the flow completes.
 */
package com.bank

import java.io.File
import kotlinx.coroutines.flow.collectLatest

class DownloadDocumentAction(
    private val viewModel: SignInstallmentViewModel,
    private val documentId: String,
    private val destination: File
) {
    suspend operator fun invoke() {
        viewModel.repository.downLoadPdf(documentId, destination).collectLatest { result ->
            viewModel.documentResult.value = result
        }
    }
}
