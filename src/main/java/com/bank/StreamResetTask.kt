/*
 * When run, removes a stream id from the connection's pushed-stream set while holding the
 * connection's lock, and returns -1.
 */
package com.bank

class StreamResetTask(name: String, private val client: Http2Connection, private val streamId: Int, private val errorCode: ErrorCode) : NamedCounter(name, true) {
    override fun computeValue(): Long {
        synchronized(client) {
            client.pushStreamIds.remove(streamId)
            return -1L
        }
    }
}
