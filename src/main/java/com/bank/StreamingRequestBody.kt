/*
 * Base for request bodies that stream into an okio sink; subclasses supply the media type and the
 * writing, and contentLength returns -1 unless overridden.
 */
package com.bank

import java.io.IOException
import okio.BufferedSink

abstract class StreamingRequestBody {
    @Throws(IOException::class)
    open fun contentLength(): Long {
        return -1L
    }

    abstract fun contentType(): MediaType?

    @Throws(IOException::class)
    abstract fun writeTo(sink: BufferedSink)

    companion object {

    }
}
