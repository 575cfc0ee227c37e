/*
 * A Retrofit TypedFile that streams its file to the request body in 4096-byte chunks and reports
 * the running byte total to a ProgressListener.
 */
package ua.telviro.ui.tools

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import retrofit.mime.TypedFile

class CountingTypedFile(mimeType: String?, file: File, private val listener: ProgressListener) : TypedFile(mimeType, file) {

    @Throws(IOException::class)
    override fun writeTo(out: OutputStream) {
        var totalCopied = 0L
        val buffer = ByteArray(BUFFER_SIZE)

        FileInputStream(file()).use {
            var copied = it.read(buffer)
            while (copied != -1) {
                totalCopied += copied.toLong()
                // The total is reported before each chunk is written; full reads of a 10000-byte
                // file report 4096, 8192, then 10000.
                listener.transferred(totalCopied)
                out.write(buffer, 0, copied)
                copied = it.read(buffer)
            }
        }
    }

    companion object {
        private const val BUFFER_SIZE = 0x1000
    }
}
