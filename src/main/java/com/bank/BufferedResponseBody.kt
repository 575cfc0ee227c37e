/*
 * Serves a response body whose bytes are already held in an okio Buffer. It reports the stored
 * media type and length as given.
 */
package com.bank

import okio.Buffer
import okio.BufferedSource

internal class BufferedResponseBody(
    private val contentTypeValue: MediaType?,
    private val contentLength: Long,
    private val source: Buffer,
) : ResponseBody() {
    override fun contentType(): MediaType? = contentTypeValue

    override fun contentLength(): Long = contentLength

    override fun source(): BufferedSource = source
}
