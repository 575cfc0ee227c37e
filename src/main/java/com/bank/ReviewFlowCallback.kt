package com.bank

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Shared callback holding two values; the meaning of each depends on which
 * interface it is used through.
 */
class ReviewFlowCallback(val first: Any?, val second: Any?) :
    OnCompleteListener<Any?> {

    /**
     * Through this interface, first must be a ReviewManager and second a FragmentActivity.
     */
    override fun onComplete(task: Task<Any?>) {
        // The review flow is considered only when task.isSuccessful is true.
        if (task.isSuccessful) {
            val info = task.result as ReviewInfo?
            val launchTask: Task<Void>? = if (info != null) {
                (first as ReviewManager).launchReviewFlow(second as FragmentActivity, info)
            } else {
                // A null ReviewInfo means no review flow is launched and no listener is attached.
                null
            }
            if (launchTask != null) {
                launchTask.addOnCompleteListener(ReviewFlowListener())
            }
        }
    }
}
