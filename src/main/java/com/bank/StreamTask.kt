/*
 * Cancels one stream: it resets the stream with CANCEL, removes the stream id from pushRequests
 * under the connection's lock, ignores an IOException, and returns -1.
 */
package com.bank

import java.io.IOException

class  StreamTask(
    name: String,
    val connection: MultiplexedConnection,
    val streamId: Int,
    val headers: List<*>,
    flag: Boolean
): NamedCounter(name, true) {
    override fun computeValue(): Long {
        try {
            connection.writer.resetStream(streamId, StreamErrorCode.CANCEL)
            synchronized(connection) { connection.pushRequests.remove(streamId) }
        } catch (e: IOException) {
        }
        return -1L
    }
}
