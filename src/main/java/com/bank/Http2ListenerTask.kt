/*
 * Background task that runs the connection reader's receive loop for the listener. On an
 * IOException it logs the peer name and closes the listener with PROTOCOL_ERROR, ignoring any
 * further IOException raised by that close.
 */
package com.bank

import java.io.IOException

class Http2ListenerTask(
    name: String,
    private val connection: Http2Connection,
    private val listener: Http2Listener,
) : NamedCounter(name, true) {
    override fun computeValue(): Long {
        try {
            connection.reader.receive(listener)
        } catch (e: IOException) {
            SocketPlatform.get().log("Http2Connection.Listener failure for ${connection.peerName}", 4, e)
            try {
                listener.close(ErrorCode.PROTOCOL_ERROR, e)
            } catch (ignored: IOException) {
            }
        }
        return -1L
    }
}
