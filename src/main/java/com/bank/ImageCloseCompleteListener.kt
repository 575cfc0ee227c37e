/*
 * Adapts two untyped values to three callback interfaces, and each callback casts them to the
 * types it expects. An instance must therefore be built with values that fit the interface it is
 * registered under.
 */
package com.bank

import android.content.Intent
import android.media.Image
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

class ImageCloseCompleteListener(val first: Any?, val second: Any?) :
    OnCompleteListener<Any?>, ErrorReporter.Listener, OnFailureListener {

    // Forwards the error to both wrapped listeners
    override fun onError(tc: ErrorInfo) {
        (first as ErrorReporter.Listener).onError(tc)
        (second as ErrorReporter.Listener).onError(tc)
    }

    override fun onComplete(task: Task<Any?>) {
        IntentTaskHandler.onIntentTaskComplete(first as IntentTaskHandler, second as Intent, task)
    }

    /**
     * Here first must be an Image and second an ImageProxy, or the cast throws before either one
     * is closed.
     */
    override fun onFailure(e: Exception) {
        (first as Image).close()
        (second as ImageProxy).close()
    }
}
