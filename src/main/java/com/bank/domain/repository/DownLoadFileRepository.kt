/*
 * Declares PDF downloads: several files emitted one FilesDomain per Result through a Flow, and one
 * URL with a given File, returning a nullable File.
 */
package com.bank.domain.repository

import kotlinx.coroutines.flow.Flow
import com.bank.domain.model.Result
import com.bank.domain.model.auth.FilesDomain
import java.io.File

interface DownLoadFileRepository {
    suspend fun downLoadPdfArray(files: List<FilesDomain>): Flow<Result<FilesDomain>>
    suspend fun downLoadPdf(url: String, createTempFile: File): Result<File?>
}
