/*
 * Passes every write through to the wrapped stream and adds the byte count to two counters: the
 * ProgressNotifier of the request chosen by setCurrentRequest, and a total for the whole batch.
 * Each level reports once a threshold of new bytes is reached or its maximum is hit. Close reports
 * every notifier and then notifies the batch if any bytes are still unreported.
 */
package com.bank

import com.appsflyer.internal.S
import com.facebook.GraphRequest
import java.io.FilterOutputStream
import java.io.IOException

internal class ProgressOutputStream(
    out: FilterOutputStream,
    private val requests: GraphRequestBatch,
    private val progressMap: HashMap<GraphRequest, ProgressNotifier>,
    private val totalSize: Long
    ) : FilterOutputStream(out), ProgressListener {
    private var currentProgress: ProgressNotifier? = null
    private var bytesWritten: Long = 0
    private var lastNotifiedBytes: Long = 0
    private val notifyThreshold: Long

    init {
        // Must run before the threshold is read from SdkSettings.
        Setup.ensureSdkInitialized()
        notifyThreshold = SdkSettings.onProgressThreshold.get()
    }

    override fun setCurrentRequest(request: GraphRequest?) {
        // A null or unmapped request clears the per-request counter, so later bytes count only
        // toward the batch.
        currentProgress = request?.let { progressMap[it] }
    }

    fun addBytes(bytes: Long) {
        val current = currentProgress
        if (current != null) {
            current.progress += bytes
            // Report once the threshold since the last report is crossed or the request is complete
            if (current.progress >= current.lastReportedProgress + current.threshold || current.progress >= current.maxProgress) {
                current.notifyProgress()
            }
        }
        bytesWritten += bytes
        // With a threshold of 1000, writes of 600 then 500 bytes notify at 1100; reaching
        // totalSize notifies even below the threshold.
        if (bytesWritten >= lastNotifiedBytes + notifyThreshold || bytesWritten >= totalSize) {
            notifyListeners()
        }
    }

    fun notifyListeners() {
        // Nothing new since the last notice means no callbacks run.
        if (bytesWritten > lastNotifiedBytes) {
            for (callback in requests.callbacks) {
                if (callback is GraphRequestBatch.c) {
                    val callbackHandler = requests.callbackHandler
                    if (callbackHandler == null) {
                        callback.a()
                    } else {
                        // With a handler set, the callback is posted to it instead of run inline.
                        callbackHandler.post(S(5, callback, this))
                    }
                }
            }
            lastNotifiedBytes = bytesWritten
        }
    }

    @Throws(IOException::class)
    override fun close() {
        super.close()
        for (p in progressMap.values) {
            p.notifyProgress()
        }
        notifyListeners()
    }

    @Throws(IOException::class)
    override fun write(buffer: ByteArray) {
        out.write(buffer)
        addBytes(buffer.size.toLong())
    }

    @Throws(IOException::class)
    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        out.write(buffer, offset, length)
        addBytes(length.toLong())
    }

    @Throws(IOException::class)
    override fun write(oneByte: Int) {
        out.write(oneByte)
        addBytes(1)
    }
}
