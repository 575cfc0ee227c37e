package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.statements.Statement
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import com.bank.domain.usecase.statements.GetStatementPdfUseCase
import java.io.File

class FileDownloadViewModel(
    val downLoadFileUseCase: DownLoadFileUseCase,
    val getStatementPdfUseCase: GetStatementPdfUseCase
) : ViewModel() {

    /**
     * Each public property is the same object as its underscore field.
     */
    val _pdfFile = LiveEvent<Result<File>>()
    val pdfFile: LiveEvent<Result<File>> = _pdfFile

    val _statement = LiveEvent<Result<Statement>>()
    val statement: LiveEvent<Result<Statement>> = _statement

    /**
     * Last downloaded file; null until one is set.
     */
    var downloadedFile: File? = null

}
