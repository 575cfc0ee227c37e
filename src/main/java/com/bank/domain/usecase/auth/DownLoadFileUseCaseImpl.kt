/*
 * Wraps the file repository's downloads as flows. The single-PDF call emits a loading state and
 * then maps the repository's one-shot result into a success or failure, with the work moved onto
 * the io dispatcher. The multi-file call hands back the repository's own flow unchanged.
 */
package com.bank.domain.usecase.auth

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.auth.FilesDomain
import com.bank.domain.repository.DownLoadFileRepository
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DownLoadFileUseCaseImpl(
    private val downLoadFileRepository: DownLoadFileRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : DownLoadFileUseCase {
    override fun downLoadPdf(url: String, createTempFile: File): Flow<Result<File>> {
        return flow {
            emit(Result.loading())
            // The flow is cold, so nothing runs until it is collected, and each collection calls
            // the repository again; flowOn below runs this call on the io dispatcher while
            // collectors receive values in their own context.
            val result = downLoadFileRepository.downLoadPdf(url, createTempFile)
            if (result.status == Result.Status.SUCCESS) {
                emit(
                    Result.success(result.data!!)
                )
            }

            // Only SUCCESS and ERROR emit a second value; any other status leaves loading as the
            // last emission, and the failure is built with null as its second argument.
            if (result.status == Result.Status.ERROR) {
                emit(Result.failure(result.error!!, null))

            }
        }.flowOn(coroutineDispatcher.io)
    }

    /**
     * The repository's flow is passed through as is: no loading emission and no dispatcher switch
     * are added here.
     */
    override suspend fun downLoadPdfArray(files: List<FilesDomain>): Flow<Result<FilesDomain>> {
        return downLoadFileRepository.downLoadPdfArray(files)
    }

}
