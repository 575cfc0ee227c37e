package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.domain.model.auth.FilesDomain
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal fun CashCreditSignDocsViewModel.signFilesCoroutine3(filesDomains: List<FilesDomain>) {
    viewModelScope.launch {
        downLoadFileUseCase.downLoadPdfArray(filesDomains)
            .collectLatest {
                // The counter is shared across calls and only resets once it equals coroutineCount
                // exactly.
                completedCoroutines++
                resultLiveData.value = it

                // With coroutineCount 3, done fires on the third collected result and the count
                // returns to 0.
                if (completedCoroutines == coroutineCount) {
                    completedCoroutines = 0
                    doneLiveData.value = Unit
                }
            }
    }
}
