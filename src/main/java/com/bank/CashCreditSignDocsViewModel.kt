package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.auth.FilesDomain
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys

class CashCreditSignDocsViewModel(
    val downLoadFileUseCase: DownLoadFileUseCase,
    val rsaBCKeys: RsaBCKeysUseKeys
) : ViewModel() {
    internal val mutableFiles = LiveEvent<Result<FilesDomain>>()
    /**
     * Public name for mutableFiles; both refer to one instance.
     */
    val files: LiveEvent<Result<FilesDomain>> = mutableFiles

    internal val mutableDownloadState = LiveEvent<Unit>()
    /**
     * Public name for mutableDownloadState; both refer to one instance.
     */
    val downloadState: LiveEvent<Unit> = mutableDownloadState

    internal var pageIndex = 0
    internal var pageSize = 0

    /**
     * Downloads the documents to sign (signFilesCoroutine3); the batch is done once as many results
     * as documents have arrived.
     */
    fun loadPdfFiles(files: List<FilesDomain>) {
        pageSize = files.size
        signFilesCoroutine3(files)
    }
}
