/*
 * Calls connection.o.onRequest with the stream's headers, then passes the id with ErrorCode.CANCEL
 * to connection.Z.h and removes it from connection.K0; it returns -1.
 */
package com.bank

import java.io.IOException

class RstStreamTask(
    name: String,
    val connection: Http2Connection,
    val streamId: Int,
    val requestHeaders: List<*>
) : NamedCounter(name, true) {

    override fun computeValue(): Long {
        connection.o.onRequest(streamId, requestHeaders)
        try {
            // An IOException here skips the removal below.
            connection.Z.h(streamId, ErrorCode.CANCEL)
            synchronized(connection) {
                connection.K0.remove(streamId)
            }
        } catch (e: IOException) {
        }

        return -1L
    }
}
