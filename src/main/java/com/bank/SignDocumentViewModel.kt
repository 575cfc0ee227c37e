package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import java.io.File
import java.security.PrivateKey
import java.security.cert.X509Certificate
import kotlinx.coroutines.coroutineScope

/**
 * Downloads the document to sign and keeps the stored BC key pair and certificate serial at hand
 * for the signing screen.
 */
class SignDocumentViewModel(
    val repository: DownLoadFileUseCase,
    val keys: RsaBCKeysUseKeys
) : ViewModel() {

    val resultState: LiveEvent<Result<File>> = LiveEvent()

    /**
     * The file of the last successful download, kept while the view model lives, so reopening the
     * screen does not download the document again.
     */
    fun getCached(): File? = resultState.value?.takeIf { it.status == Result.Status.SUCCESS }?.data

    suspend fun downloadPdfIdentification(url: String, destination: File) = coroutineScope {
        DownloadPdfContinuation(this@SignDocumentViewModel, url, destination).invoke(this)
    }

    /** The signing session of [inputFile] (written to [tmpFile]) with the client's key and certificate. */
    fun signDocumentPort(
        inputFile: File,
        tmpFile: File,
        privateKey: PrivateKey,
        certificate: X509Certificate
    ): DocumentState = DocumentState(inputFile, tmpFile, privateKey, certificate)
}
