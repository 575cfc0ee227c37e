/*
 * Declares a flow that downloads a PDF from a URL into a supplied file, plus a suspending variant
 * over a FilesDomain list.
 */
package com.bank.domain.usecase.auth

import com.bank.domain.model.Result
import com.bank.domain.model.auth.FilesDomain
import kotlinx.coroutines.flow.Flow
import java.io.File

interface DownLoadFileUseCase {

    fun downLoadPdf(url: String, createTempFile: File): Flow<Result<File>>
    suspend fun downLoadPdfArray(files: List<FilesDomain>): Flow<Result<FilesDomain>>

}
