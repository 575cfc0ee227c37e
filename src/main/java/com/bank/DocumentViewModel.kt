package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.onboarding.SelectAuthDocUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.File
import kotlin.Unit

class DocumentViewModel(
    val downLoadFileUseCase: DownLoadFileUseCase,
    val rsaBCKeys: RsaBCKeysUseKeys,
    val selectAuthDocUseCase: SelectAuthDocUseCase,
    val getCardsAndAccountsUseCase: GetCardsAndAccountsUseCase,
) : ViewModel() {

    val _fileResult = LiveEvent<Result<File>>()
    val fileResult: LiveEvent<Result<File>> = _fileResult

    val _unitResult = LiveEvent<Result<Unit>>()
    val unitResult: LiveEvent<Result<Unit>> = _unitResult

    var cachedFile: File? = null

    fun downloadFile(createTempFile: File, url: String) {

        // Once cachedFile is set, every call emits it right away, and url and createTempFile are
        // ignored. This method never assigns cachedFile itself.
        if (cachedFile == null) {
            viewModelScope.launch {
                downLoadFileUseCase.downLoadPdf(url, createTempFile).collectLatest {
                    _fileResult.value = it
                }
            }

        } else {
            // No download is started on this path, so unitResult and the use cases are untouched.
            _fileResult.value = Result.success(cachedFile!!)
        }
    }

}
