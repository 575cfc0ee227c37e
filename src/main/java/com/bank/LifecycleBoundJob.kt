package com.bank

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Responsible for canceling the [job] when the [lifecycle] is destroyed and manages lifecycle events subscription.
 * If destroy event occurred earlier than invoking complete() it will cancel the job.
 */
class LifecycleBoundJob(
    val lifecycle: Lifecycle,
    val job: kotlinx.coroutines.Job
) : MainThreadCallbacks {

    override fun start() {
        lifecycle.addObserver(this)
    }

    override fun complete() {
        // Removing the observer here means a later destroy event cannot cancel a job that already
        // completed.
        lifecycle.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        job.cancel(null)
    }
}
