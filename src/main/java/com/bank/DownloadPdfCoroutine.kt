/*
 * Suspends until the PDF download flow for documentId completes, storing each emitted result in
 * the view model's mutableFileResult in emission order.
 */
package com.bank

import java.io.File
import kotlinx.coroutines.flow.collectLatest

class DownloadPdfCoroutine(private val  viewModel: ProductPassportViewModel,
                           private val documentId: String,
                           private val saveFile: File) {
    suspend operator fun invoke() {
        viewModel.downloadFileUseCase.downLoadPdf(documentId, saveFile).collectLatest {
            viewModel.mutableFileResult.value = it
        }

    }
}
