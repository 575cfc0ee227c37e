/*
 * Reports upload or download progress of a GraphRequest to its progress callback, but only when
 * progress has moved past the last value reported.
 */
package com.bank

import android.os.Handler
import com.facebook.GraphRequest

class ProgressNotifier(
        val handler: Handler?,
        val request: GraphRequest
) {
    var currentProgress: Long = 0
    var lastNotifiedProgress: Long = 0
    var pendingProgress: Long = 0
    val threshold: Long

    init {
        Setup.checkInitialized()
        // The threshold is read once, after the initialization check, and stays fixed for this
        // notifier.
        threshold = Executors2.progressThreshold.get()
    }

    fun notifyProgress() {
        val currentProgressCopy = currentProgress
        // A value of 500 against a previous 500 reports nothing.
        if (currentProgressCopy > lastNotifiedProgress) {
            val callback = request.callback
            val pendingProgressCopy = pendingProgress
            // With no pending progress or no progress callback, lastNotifiedProgress stays
            // unchanged, so a later call reports the same advance.
            if (pendingProgressCopy > 0L && callback is GraphRequest.OnProgressCallback) {
                // without a handler the callback runs on the current thread
                handler?.post(DeferredAction2(callback, currentProgressCopy, pendingProgressCopy)) ?: callback.a()
                this.lastNotifiedProgress = currentProgress
            }
        }
    }
}
