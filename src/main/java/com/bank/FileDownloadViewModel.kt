package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.statements.Statement
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import com.bank.domain.usecase.statements.GetStatementPdfUseCase
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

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

    /** The statement PDF, once downloaded. */
    val pdfUrl = LiveEvent<File>()

    /** Errors of the statement request or of its download. */
    val error = LiveEvent<Result.Error>()

    /** The account and period of the last request, kept so a retry asks for the same statement. */
    private var statementRequest: Triple<String, String, String>? = null

    fun requestPdf(accountNum: String, beginDate: String, endDate: String) {
        statementRequest = Triple(accountNum, beginDate, endDate)
        getStatementPdfUrl()
    }

    /**
     * Asks for the PDF url of the last requested statement and downloads the file it names; does
     * nothing before a first [requestPdf].
     */
    fun getStatementPdfUrl() {
        val (accountNum, beginDate, endDate) = statementRequest ?: return
        viewModelScope.launch {
            getStatementPdfUseCase.invoke(accountNum, beginDate, endDate).collectLatest { result ->
                _statement.value = result
                when (result.status) {
                    Result.Status.SUCCESS -> result.data?.url?.let { downloadPdf(it) }
                    Result.Status.ERROR -> result.error?.let { error.value = it }
                    Result.Status.LOADING -> Unit
                }
            }
        }
    }

    private suspend fun downloadPdf(url: String) {
        downLoadFileUseCase.downLoadPdf(url, File.createTempFile("statement", ".pdf")).collectLatest { result ->
            _pdfFile.value = result
            when (result.status) {
                Result.Status.SUCCESS -> result.data?.let {
                    downloadedFile = it
                    pdfUrl.value = it
                }
                Result.Status.ERROR -> result.error?.let { error.value = it }
                Result.Status.LOADING -> Unit
            }
        }
    }
}
