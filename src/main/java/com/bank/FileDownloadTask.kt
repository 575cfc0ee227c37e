/*
 * Downloads a URL into a file on a background thread and calls the listener with that file only if
 * the download succeeds. doInBackground reads the whole body into memory, in a buffer sized by the
 * reported content length, then writes it to the destination. Its result goes to onPostExecute on
 * the main thread. CrashShieldHandler can skip either phase and receives any Throwable they raise.
 */
package com.bank

import android.os.AsyncTask
import androidx.annotation.VisibleForTesting
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection

class FileDownloadTask(uriStr: String, destFile: File, onSuccess: DownloadListener) : AsyncTask<String, Void, Boolean>() {

    fun interface DownloadListener {
        fun onFileDownloaded(file: File)
    }

    private val url: String
    private val destination: File

    private val onSuccess: DownloadListener

    init {
        this.url = uriStr
        this.destination = destFile
        this.onSuccess = onSuccess
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public override fun doInBackground(vararg args: String): Boolean? {
        if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            try {
                val url = URL(this.url)
                val urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                // A length of -1 (unknown) makes ByteArray throw, which the inner catch turns into
                // false.
                val contentLength = urlConnection.contentLength

                val inputStream = DataInputStream(FirebasePerfUrlConnection.openStream(url))

                val buffer = ByteArray(contentLength)
                // readFully needs exactly contentLength bytes, so a shorter body throws
                // EOFException and yields false.
                inputStream.use { it.readFully(buffer) }

                // This is reached only after a full read, so a failed read leaves the destination
                // untouched.
                val outStream = DataOutputStream(FileOutputStream(destination))
                outStream.use {
                    it.write(buffer)
                    it.flush()
                }
            } catch (e: Exception) {
                return false
            }
            return true
        } catch (e: Throwable) {
            com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(e, this)
            return null
        }
    }

    override fun onPostExecute(result: Boolean?) {
        if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(this)) {
            return
        }

        try {
            // A null result makes !! throw, and the catch passes that to the handler.
            if (!result!!) {
                return
            }
            onSuccess.onFileDownloaded(destination)
        } catch (e: Throwable) {
            com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(e, this)
        }

    }

}
