/*
 * Adapts optional lambdas to activity lifecycle events. It calls the created, started or paused
 * lambda when that event fires, and does nothing for an absent lambda.
 */
package com.bank

import android.app.Activity

/**
 * Every constructor argument defaults to null, so callers pass only the events they need.
 */
class LifecycleCallbacks2(
    private val startedCallback: ((Activity) -> Unit)? = null,
    private val createdCallback: ((Activity) -> Unit)? = null,
    private val pausedCallback: ((Activity) -> Unit)? = null
) : ActivityLifecycleListener {
    // Never assigned, so stop events are ignored
    private val stoppedCallback: ((Activity) -> Unit)? = null

    override fun onActivityCreated(activity: Activity) {
        createdCallback?.invoke(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCallback?.invoke(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        stoppedCallback?.invoke(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        pausedCallback?.invoke(activity)
    }
}
