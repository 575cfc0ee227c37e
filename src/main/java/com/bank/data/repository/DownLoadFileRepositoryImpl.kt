/*
 * Downloads files over HTTPS into files the caller supplies, either one file returned as a Result
 * or a list streamed as a Flow with one Result per item. Both paths write through fetch. The
 * single path turns an exception into a failure Result. The list path records the message on the
 * FilesDomain item and continues with the next item.
 */
package com.bank.data.repository

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.auth.FilesDomain
import com.bank.domain.repository.DownLoadFileRepository
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class DownLoadFileRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
) : DownLoadFileRepository {

    /**
     * On success the result holds the same File that was passed in, now holding the response body.
     */
    private fun downloadFile(filePath: String, tempFileName: File): Result<File> = try {
        fetch(filePath, tempFileName)
        Result.success(tempFileName)
    } catch (e: Exception) {
        Result.failure(Result.Error("HTTPS: Помилка завантаження файлу: ${e.message}"), null)
    }

    private fun downloadFileList(fileData: FilesDomain): FilesDomain = try {
        fetch(fileData.url, fileData.tempFileName)
        fileData
    } catch (e: Exception) {
        // Falls back to toString when the exception has no message, so errorMessage is set and the
        // item is reported as failed.
        fileData.errorMessage = e.message ?: e.toString()
        fileData
    }

    /**
     * Writes what [url] answers into [file]. The cast fails for a non-HTTPS URL; that and any
     * other failure is thrown to the caller, which reports it as a download failure. Streams and
     * the connection are closed on every path.
     */
    private fun fetch(url: String?, file: File?) {
        val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpsURLConnection
        try {
            connection.connect()
            FileOutputStream(file).use { tempOutputStream ->
                connection.inputStream.use { inputStream ->
                    val buffer = ByteArray(READ_BYTE_SIZE)
                    var bytesRead: Int
                    // Copies in READ_BYTE_SIZE chunks until read returns -1 at end of stream.
                    while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                        tempOutputStream.write(buffer, 0, bytesRead)
                    }
                    tempOutputStream.flush()
                }
            }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * This path adds no flowOn, so the blocking download runs on the caller's dispatcher.
     */
    override suspend fun downLoadPdf(url: String, createTempFile: File) =
        downloadFile(url, createTempFile)

    override suspend fun downLoadPdfArray(files: List<FilesDomain>): Flow<Result<FilesDomain>> = flow {
        files.forEach {
            val file = downloadFileList(it)
            file.errorMessage?.let { errorMessage ->
                emit(Result.failure(Result.Error(errorMessage), null))
            } ?: emit(Result.success(file))
            // The pause follows every item, the last included, so a list of 3 adds at least 3
            // seconds beyond the downloads themselves.
            delay(1000L)
        }
    }.flowOn(dispatcher.io)

    companion object {
        private const val READ_BYTE_SIZE = 2048
    }
}
