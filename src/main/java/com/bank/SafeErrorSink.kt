/*
 * Okio sink wrapper that turns IOExceptions from close, flush and write into an onError callback
 * and a failed flag instead of throwing.
 */
package com.bank

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

class SafeErrorSink(
    sink: Sink,
    val onError: (IOException) -> Unit
) : ForwardingSink(sink) {
    /**
     * Once true it stays true, and later writes are dropped.
     */
    var failed = false

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }

    /**
     * Unlike write, close and flush still reach the wrapped sink after a failure.
     */
    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // The bytes are still consumed from source, so the caller sees them as written.
            source.skip(byteCount)
            return
        }
        try {
            super.write(
                source,
                byteCount
            )
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }

}
