package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.domain.model.auth.FilesDomain
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal fun CashCreditSignDocsViewModel.signFilesCoroutine3(filesDomains: List<FilesDomain>) {
    viewModelScope.launch {
        downLoadFileUseCase.downLoadPdfArray(filesDomains)
            .collectLatest {
                // The counter is shared across calls and only resets once it equals pageSize
                // exactly.
                pageIndex++
                mutableFiles.value = it

                // With pageSize 3, done fires on the third collected result and the count
                // returns to 0.
                if (pageIndex == pageSize) {
                    pageIndex = 0
                    mutableDownloadState.value = Unit
                }
            }
    }
}
