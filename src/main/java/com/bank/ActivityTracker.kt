/*
 * Tracks which activity is currently started and attaches an observer to each ComponentActivity
 * when it is created. The constructor registers for the Application callbacks, and those callbacks
 * drive all state: create fills the observers map, destroy removes the entry, and start and stop
 * set and clear currentActivity.
 */
package com.bank

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import java.util.LinkedHashMap

class ActivityTracker(application: Application) : Application.ActivityLifecycleCallbacks {
    /**
     * Set on each start. Cleared on stop only if the stopping activity is still the recorded one,
     * so a late stop from an older activity keeps the newer value.
     */
    var currentActivity: Activity? = null
    val observers = LinkedHashMap<Activity, DestroyAwareObserver>()

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // runCatching swallows any exception from building the observer or launchers, so a failure
        // never leaves this callback.
        runCatching {
            // Reuses an observer already mapped to this activity instead of creating a second one.
            var observer = observers[activity]
            if (observer == null) {
                observer = DestroyAwareObserver()
                observers[activity] = observer
            }
            val componentActivity = activity as? ComponentActivity
            if (componentActivity != null) {
                observer.activity = componentActivity
                componentActivity.lifecycle.addObserver(observer)
                // Two launchers are built for each ComponentActivity, one for a single permission
                // and one for several, and neither reference is kept here.
                ResultLauncher(componentActivity, ActivityResultContracts.RequestPermission())
                ResultLauncher(componentActivity, ActivityResultContracts.RequestMultiplePermissions())
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        observers.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        if (currentActivity == activity) {
            currentActivity = null
        }
    }
}
