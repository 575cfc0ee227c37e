package com.bank

import com.google.android.gms.internal.mlkit_vision_barcode.zzra
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd
import com.google.android.gms.internal.mlkit_vision_barcode.zzrs
import com.google.android.gms.internal.mlkit_vision_barcode.zzru
import com.google.android.gms.internal.mlkit_vision_barcode.zzwo
import com.google.android.gms.internal.mlkit_vision_barcode.zzws
import com.google.android.gms.tasks.OnFailureListener

/**
 * Serves as both the options source for the barcode client and the failure listener of a queued
 * request; each role casts target to a different type.
 */
class AuthErrorHandler(val target: Any) : zzwo, OnFailureListener {

    override fun zza(): zzws {
        return zzws(zzrd().apply {
            c = if (BuildInfo.isThickBuild()) {
                zzra.TYPE_THICK
            } else {
                zzra.TYPE_THIN
            }

            e = zzru(zzrs().apply {
                a = target as zzrb?
            })
        }, 0)
    }

    fun cancelPending() {
        (target as PersonalInfoContainerFragment).onFinishCallback?.onFinish()
    }

    override fun onFailure(exception: Exception) {
        val mlKitTask = target as PendingRequest
        val nextRequest = synchronized(mlKitTask.dispatcher.queue) {
            // Only the request at the head of the queue is removed, so a late failure from an
            // older request cannot drop someone else's entry.
            return@synchronized if (mlKitTask.dispatcher.queue.peek() === mlKitTask) {
                mlKitTask.dispatcher.queue.remove()
                // Resets the dispatcher state before the next request is picked, while the queue
                // lock is still held.
                mlKitTask.dispatcher.state = 0
                mlKitTask.dispatcher.queue.peek()
            } else {
                null
            }
        }

        // The callback and the next start run outside the lock so neither can block other threads
        // waiting on the queue.
        mlKitTask.callback.onError(exception)

        if (nextRequest != null) {
            nextRequest.start()
        }
    }
}
