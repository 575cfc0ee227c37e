/*
 * Counts the bytes written for each GraphRequest without keeping the bytes. Each write adds its
 * byte count to the progress notifier of the current request. That notifier is created the first
 * time the request receives bytes.
 */
package com.bank

import android.os.Handler
import com.facebook.GraphRequest
import java.io.OutputStream

class RequestProgressOutputStream(
    private val handler: Handler) : OutputStream(), ProgressListener {
    private val progressMap = HashMap<GraphRequest, ProgressNotifier>()

    private var currentRequest: GraphRequest? = null
    private var currentProgress: ProgressNotifier? = null
    private var batchProgress = 0

    override fun setCurrentRequest(request: GraphRequest?) {
        currentRequest = request
        // Switching back to an earlier request picks up its existing notifier from the map.
        currentProgress = if (request != null) progressMap[request] else null
    }

    fun addBytes(batchSize: Long) {
        // Bytes written while no request is current are not counted anywhere.
        val request = currentRequest ?: return
        if (currentProgress == null) {
            val progress = ProgressNotifier(handler, request)
            currentProgress = progress
            progressMap[request] = progress
        }
        batchProgress += batchSize.toInt()
        currentProgress?.apply {
            pendingProgress += batchSize
        }
    }

    override fun write(buffer: ByteArray) {
        addBytes(buffer.size.toLong())
    }

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        // Only the length is counted; the offset and the buffer contents are ignored.
        addBytes(length.toLong())
    }

    override fun write(oneByte: Int) {
        addBytes(1)
    }
}
