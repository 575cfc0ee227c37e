/*
 * Abstract HTTP response body whose subclasses provide the media type, length and an okio source.
 * d() reads the whole source into one String and closes it. The charset comes from the content
 * type, or UTF-8 when there is none, and bomAwareCharset adjusts it. close() closes the source
 * quietly.
 */
package com.bank

import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import okio.BufferedSource

abstract class ResponseBody : Closeable {
    abstract fun contentType(): MediaType?

    abstract fun contentLength(): Long

    abstract fun source(): BufferedSource

    @Throws(IOException::class)
    fun d(): String {
        // use closes the source even if decoding throws, so a body can be read as a string only
        // once.
        return source().use { source ->
            val contentType = contentType()

            source.readString(DurationConverter.bomAwareCharset(source, contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8))
        }
    }

    private var reader: BomAwareReader? = null
    /**
     * Picks the charset lazily on the first read, so BOM detection happens only when data is
     * requested. close() closes the InputStreamReader if one exists, otherwise the source.
     */
    private class BomAwareReader(
        private val source: BufferedSource,
        private val charset: Charset,
    ) : Reader() {
        private var closed = false
        private var e: InputStreamReader? = null

        @Throws(IOException::class)
        override fun close() {
            closed = true
            if (e != null) {
                e?.close()
            } else {
                source.close()
            }
        }
        @Throws(IOException::class)
        override fun read(cbuf: CharArray, offset: Int, length: Int): Int {
            // Once closed, every read fails instead of reopening a reader.
            if (closed) throw IOException("Stream closed")

            var input = e
            if (input == null) {
                val charset2 =
                    DurationConverter.bomAwareCharset(source, charset)
                input = InputStreamReader(source.inputStream(), charset2).also {
                    e = it
                }
            }
            return input.read(cbuf, offset, length)
        }
    }

    override fun close() {
        DurationConverter.closeQuietly(source())
    }

    companion object {

    }
}
