package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.auth.FilesDomain
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys

class CashCreditSignDocsViewModel(
    val downLoadFileUseCase: DownLoadFileUseCase,
    private val rsaBCKeys: RsaBCKeysUseKeys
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
}
