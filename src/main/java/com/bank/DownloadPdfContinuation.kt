/*
 * A suspending action that collects the repository's PDF download flow for one document into the
 * view model's result state. collectLatest cancels handling of a value once a newer one arrives.
 */
package com.bank

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class DownloadPdfContinuation(
    private val viewModel: SignDocumentViewModel,
    private val documentId: String,
    private val destination: File,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.repository
        .downLoadPdf(documentId, destination)
        .collectLatest {
            viewModel.resultState.value = it
        }
}
