/*
 * Copies each state emitted by the view model's PDF download flow for one transaction into its
 * statement PDF state until the flow ends.
 */
package com.bank

import java.io.File
import kotlinx.coroutines.flow.collectLatest

class DownloadPdfTask(
    private val viewModel: TransactionViewModel,
    private val transactionId: String,
    private val destinationFile: File,
) {
    suspend operator fun invoke() {
        viewModel.downloadFileUseCase.downLoadPdf(transactionId, destinationFile)
            .collectLatest {
                viewModel._statementPdfState.value = it
            }
    }
}
