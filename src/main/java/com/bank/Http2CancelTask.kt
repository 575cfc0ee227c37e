/*
 * Task that skips bytes in a received buffer, cancels one HTTP/2 stream with CANCEL and removes
 * its id from K0 under the connection lock.
 */
package com.bank

import java.io.IOException
import okio.Buffer

internal class Http2CancelTask(
  name: String,
  private val connection: Http2Connection,
  private val streamId: Int,
  private val source: Buffer,
  private val bytesToSkip: Int,
  unusedFlag: Boolean,
) : NamedCounter(name, true) {
  override fun computeValue(): Long {
    try {
      connection.o
      // Discard the received data and cancel the stream
      source.skip(bytesToSkip.toLong())
      connection.Z.h(streamId, ErrorCode.CANCEL)
      synchronized(connection) {
        connection.K0.remove(streamId)
      }
    } catch (_: IOException) {
    }
    // Any IOException is swallowed, so -1 is returned either way.
    return -1L
  }
}
