/*
 * Runs as a coroutine block: downloads statement statementPdfId into pdfFile and posts each
 * emitted Result to the view model's _pdfFile.
 */
package com.bank

import com.bank.domain.model.Result
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

public class DownLoadPdfCoroutine2(
  public val viewModel: FileDownloadViewModel,
  public val statementPdfId: String,
  public val pdfFile: File,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    // The handler never suspends, so collectLatest cannot cancel it midway and every result is
    // assigned.
    viewModel.downLoadFileUseCase.downLoadPdf(statementPdfId, pdfFile).collectLatest { value: Result<File> ->
      viewModel._pdfFile.value = value
    }
  }
}
