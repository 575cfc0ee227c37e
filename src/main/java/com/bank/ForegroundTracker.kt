/*
 * Activity lifecycle listener that forwards each activity resume to sessionTracker as event 1 and
 * each pause as event 2. When a resume arrives while no tracker is set, it sets
 * resumedWithoutSession instead. Pauses with no tracker are dropped.
 */
package com.bank

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ForegroundTracker : Application.ActivityLifecycleCallbacks {
    @JvmField
    var sessionTracker: SessionTracker? = null
    /**
     * Set only by onActivityResumed and never reset in this object.
     */
    @JvmField
    var resumedWithoutSession = false
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        if (sessionTracker != null) {
            sessionTracker?.onLifecycleEvent(1)
        } else {
            resumedWithoutSession = true
        }
    }

    override fun onActivityPaused(activity: Activity) {
        sessionTracker?.onLifecycleEvent(2)
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
