package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.auth.FilesDomain
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import kotlinx.coroutines.launch

class CashCreditSignDocsViewModel(
    val downLoadFileUseCase: DownLoadFileUseCase,
    val rsaBCKeys: RsaBCKeysUseKeys
) : ViewModel() {
    private val mutableFiles = LiveEvent<Result<FilesDomain>>()
    /**
     * Public name for mutableFiles; both refer to one instance.
     */
    val files: LiveEvent<Result<FilesDomain>> = mutableFiles

    private val mutableDownloadState = LiveEvent<Unit>()
    /**
     * Public name for mutableDownloadState; both refer to one instance.
     */
    val downloadState: LiveEvent<Unit> = mutableDownloadState

    private var pageIndex = 0
    private var pageSize = 0

    /**
     * Downloads the documents to sign. Every result is published in [files] as it arrives; once
     * as many results as documents have arrived, the counter is reset and [downloadState] fires.
     */
    fun loadPdfFiles(files: List<FilesDomain>) {
        pageSize = files.size
        viewModelScope.launch {
            downLoadFileUseCase.downLoadPdfArray(files).collect { result ->
                pageIndex++
                mutableFiles.value = result
                if (pageIndex == pageSize) {
                    pageIndex = 0
                    mutableDownloadState.value = Unit
                }
            }
        }
    }
}
