package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.auth.FilesDomain
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import kotlinx.coroutines.launch

/**
 * Downloads the documents to sign (signFiles, SignFilesCoroutine2.kt) and then hands them to the
 * screen for signing.
 */
class PdfDocsListViewModel(
    val repository: DownLoadFileUseCase
) : ViewModel() {

    /** Documents downloaded so far in the running batch, and the batch size. */
    var processed = 0
    var total = 0

    /** The documents of the last batch, with their downloaded temp files. */
    var files: List<FilesDomain> = emptyList()

    val saveResult = LiveEvent<Result<FilesDomain>>()

    /** Fires once per batch, when every document of it was downloaded. */
    val done = LiveEvent<Unit>()

    /** True once a batch is downloaded: the screen then asks for the documents with fetchInfo(). */
    val navigationEvent = LiveEvent<Boolean>()

    val resultEvent = LiveEvent<List<FilesDomain>?>()

    fun fetchInfo(list: List<FilesDomain>) {
        files = list
        total = list.size
        processed = 0
        viewModelScope.launch {
            signFiles(list)
            navigationEvent.value = true
        }
    }

    fun fetchInfo() {
        resultEvent.value = files
    }
}
