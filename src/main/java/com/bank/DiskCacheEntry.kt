/*
 * Holds a cached response's metadata (sent and received times, whether a TLS handshake took place,
 * and headers) and stores it as newline-separated text. writeTo emits sent time, received time, 1
 * or 0 for TLS, the header count, then one "name: value" line per header. The BufferedSource
 * constructor reads the same fields in the same order, so the two must change together.
 */
package com.bank

import android.graphics.Bitmap
import okio.BufferedSink
import okio.BufferedSource
import java.io.IOException
import okhttp3.Response

class DiskCacheEntry {

    /**
     * Both lazy values are computed once on first access, with no locking.
     */
    val cacheControl by lazy(LazyThreadSafetyMode.NONE) { varyHeaders.newCacheControl() }
    val contentType by lazy(LazyThreadSafetyMode.NONE) { varyHeaders.get("Content-Type") }
    val sentAtMillis: Long
    val receivedAtMillis: Long
    val isTls: Boolean
    val varyHeaders: ResponseHeaders

    constructor(rn: Response) {
        this.sentAtMillis = rn.sentRequestAtMillis
        this.receivedAtMillis = rn.receivedResponseAtMillis
        this.isTls = rn.handshake != null
        this.varyHeaders = rn.headers
    }

    constructor(source: BufferedSource) {
        // readUtf8LineStrict throws on a missing newline, and toLong throws NumberFormatException
        // on a malformed number.
        sentAtMillis = source.readUtf8LineStrict().toLong()
        receivedAtMillis = source.readUtf8LineStrict().toLong()
        // Any positive number counts as TLS, although writeTo only writes 1 or 0.
        isTls = source.readUtf8LineStrict().toInt() > 0
        val headerLineCount = source.readUtf8LineStrict().toInt()
        val builder = ResponseHeaders.Builder()
        for (i in 0 until headerLineCount) {
            val line = source.readUtf8LineStrict()
            val defaultConfig: Bitmap.Config = BitmapDefaults.config
            val index = line.indexOf(':')
            require(index != -1) { "Unexpected header: $line" }
            // Only the name is trimmed: "Accept: x" gives name "Accept" and value " x", keeping
            // the space.
            val name = line.substring(0, index).trim()
            val value = line.substring(index + 1)
            builder.add(name, value)
        }
        varyHeaders = builder.build()
    }

    @Throws(IOException::class)
    fun writeTo(sink: BufferedSink) {
        sink.writeDecimalLong(sentAtMillis).writeByte('\n'.code)
        sink.writeDecimalLong(receivedAtMillis).writeByte('\n'.code)
        sink.writeDecimalLong(if (isTls) 1L else 0L).writeByte('\n'.code)
        varyHeaders.apply {
            sink.writeDecimalLong(size.toLong()).writeByte('\n'.code)
            for (i in 0 until size) {
                sink.writeUtf8(name(i))
                    .writeUtf8(": ")
                    .writeUtf8(value(i))
                    .writeByte('\n'.code)
            }
        }
    }
}
