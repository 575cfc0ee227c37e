/*
 * Wraps an InputStream and passes reads, skip and close straight through. available() returns the
 * remaining field, which the three read overloads set to 0 once the wrapped stream returns -1.
 */
package com.bank

import java.io.InputStream

class LengthLimitedInputStream(
    val wrapped: InputStream
) : InputStream() {
    // Reported as available until the wrapped stream reaches its end.
    var remaining = 1073741824

    override fun available(): Int = remaining

    override fun close() = wrapped.close()

    override fun read(): Int {
        val result = wrapped.read()
        if (result == -1) remaining = 0
        return result
    }

    /**
     * Skipping never changes remaining, even when the skip reaches the end.
     */
    override fun skip(n: Long): Long = wrapped.skip(n)

    override fun read(b: ByteArray): Int {
        val result = wrapped.read(b)
        if (result == -1) remaining = 0
        return result
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val result = wrapped.read(b, off, len)
        if (result == -1) remaining = 0
        return result
    }
}
