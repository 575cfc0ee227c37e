/*
 * Okio source that passes reads through from an upstream source while copying every byte read into
 * a cache sink. An I/O error aborts the cache request, and reaching end of stream closes the sink.
 * The closed flag makes sure only the first of these outcomes, or the abort in close, takes
 * effect.
 */
package com.bank

import java.io.IOException
import java.util.concurrent.TimeUnit
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Source
import okio.Timeout

class TeeSource(
    private val source: BufferedSource,
    private val onClose: DiskCache.CacheRequest,
    private val sink: BufferedSink
) : Source {
    private var closed = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        val read: Long
        try {
            read = source.read(sink, byteCount)
        } catch (e: IOException) {
            if (!closed) {
                closed = true
                onClose.abort()
            }
            throw e
        }
        if (read == -1L) {
            if (!closed) {
                closed = true
                this.sink.close()
            }
            return -1L
        }

        // The newly read bytes sit at the end of the caller's buffer. For example, if the buffer
        // held 10 bytes and 5 were read, its size is 15, so bytes 10 through 14 are copied.
        sink.copyTo(this.sink.buffer, sink.size - read, read)
        this.sink.emitCompleteSegments()
        return read
    }

    override fun timeout(): Timeout = source.timeout()

    override fun close() {
        // If closed before end of stream, the cache request is aborted unless globs.discard
        // returns true. The upstream source is closed in every case.
        if (!closed && !globs.discard(this, TimeUnit.MILLISECONDS)) {
            closed = true
            onClose.abort()
        }
        source.close()
    }
}
