package com.bank

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Completion listener of the in-app review flow ReviewFlowCallback launches. The flow does not
 * tell whether the user left a review, so the screen goes on as it was and nothing is done here.
 */
class ReviewFlowListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
    }
}
