package com.bank

import androidx.camera.core.SurfaceRequest
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback holding two values; the meaning of each depends on which
 * interface it is used through.
 */
class ReviewFlowCallback(val first: Any?, val second: Any?) :
    OnCompleteListener<Any?>, CallbackToFutureAdapter.Resolver<Void> {

    /**
     * Through this interface, first must be an AtomicReference of the completer and second a
     * String; any other types throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        return SurfaceRequest.c(
            first as AtomicReference<CallbackToFutureAdapter.Completer<Void>>,
            second as String,
            completer
        )
    }

    /**
     * Through this interface, first must be a ReviewManager and second a FragmentActivity.
     */
    override fun onComplete(task: Task<Any?>) {
        // The review flow is considered only when task.q() is true.
        if (task.q()) {
            val info = task.result as ReviewInfo?
            val launchTask: Task<Void>? = if (info != null) {
                (first as ReviewManager).launchReviewFlow(second as FragmentActivity, info)
            } else {
                // A null ReviewInfo means no review flow is launched and no listener is attached.
                null
            }
            if (launchTask != null) {
                launchTask.b(ReviewFlowListener())
            }
        }
    }
}
