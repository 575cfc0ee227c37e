/*
 * Downloads a PDF once and sends its signature, pushing each use-case result to LiveEvent streams
 * that screens observe. downloadFile caches the first file that downloads successfully in pdfFile,
 * and later calls replay that file instead of downloading again. savePdf maps each status of the
 * sending flow to a signAndSendState value.
 */
package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.ProtocolError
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

    /**
     * _fileResult and fileResult are the same object, so either name can be used to post or
     * observe.
     */
    val _fileResult = LiveEvent<Result<File>>()
    val fileResult: LiveEvent<Result<File>> = _fileResult

    val _unitResult = LiveEvent<Result<Unit>>()
    val unitResult: LiveEvent<Result<Unit>> = _unitResult

    /** The file the last download was written to; null until one has finished. */
    var pdfFile: File? = null

    /** The outcome of each download, for the screens that show the document. */
    val downloadState = LiveEvent<PdfDownloadState>()

    /** The progress of sending the signed document (savePdf). */
    val signAndSendState = LiveEvent<PdfSignAndSendState>()

    fun downloadFile(createTempFile: File, url: String) {

        // Once pdfFile is set, every call emits it right away, and url and createTempFile are
        // ignored.
        if (pdfFile == null) {
            // Calls made before the first download succeeds each start their own download. Every
            // emission, including loading ones, is passed to _fileResult.
            viewModelScope.launch {
                downLoadFileUseCase.downLoadPdf(url, createTempFile).collectLatest {
                    _fileResult.value = it
                    if (it.status == Result.Status.SUCCESS) {
                        pdfFile = it.data
                        // A success whose data is null sets pdfFile back to null and emits no
                        // downloadState.
                        it.data?.let { file -> downloadState.value = PdfDownloadState.DownloadSuccess(file) }
                    }
                    if (it.status == Result.Status.ERROR) {
                        // The message comes from the first error only when it is a ProtocolError.
                        // Otherwise the exception has a null message.
                        downloadState.value = PdfDownloadState.DownloadError(
                            Exception((it.error?.errors?.firstOrNull() as? ProtocolError)?.message)
                        )
                    }
                }
            }

        } else {
            _fileResult.value = Result.success(pdfFile!!)
        }
    }

    /**
     * Sends the signature of the document at pdfUrl; each step is pushed to signAndSendState.
     */
    fun savePdf(
        pdfUrl: String?,
        encCertificate: String?,
        encCMS: String?,
        deviceInfo: DeviceInfo,
        contractaccountid: String?,
        screen_code: String?,
        user_email: String?
    ) {
        // A new collection starts on each call, and earlier ones keep running within
        // viewModelScope.
        viewModelScope.launch {
            selectAuthDocUseCase.sendSignCurrencyPdf(
                pdfUrl,
                encCertificate,
                encCMS,
                deviceInfo.toDomainModel(),
                contractaccountid,
                screen_code,
                user_email
            ).collectLatest {
                // Each status replaces the last state. An error's message is taken from the first
                // ProtocolError, or left null.
                when (it.status) {
                    Result.Status.LOADING -> signAndSendState.value = PdfSignAndSendState.SignAndSendStateIsInProgress
                    Result.Status.SUCCESS -> signAndSendState.value = PdfSignAndSendState.SignAndSendStateSuccess
                    Result.Status.ERROR -> signAndSendState.value = PdfSignAndSendState.SignAndSendStateError(
                        Exception((it.error?.errors?.firstOrNull() as? ProtocolError)?.message)
                    )
                }
            }
        }
    }

}
