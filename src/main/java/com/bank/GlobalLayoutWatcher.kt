/*
 * Keeps one watcher per Activity in a companion map keyed by the activity's hashCode, and
 * registers it as a global layout listener on the root view that ViewFinder finds. On each layout
 * pass, and once right after attaching, it builds an IndexedRunnable with itself and runs it on
 * the main thread. The attached flag keeps attach from registering twice and lets detach
 * unregister only what was registered. Each step is skipped when CrashShield.isReported is true
 * for the class or instance. Any Throwable is handed to CrashShield.reportCrash instead of
 * propagating.
 */
package com.bank

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import com.appsflyer.IndexedRunnable
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Watches the layout changes of an Activity's root view and runs a task
 * on the main thread when layout changes occur.
 */
class GlobalLayoutWatcher(activity: Activity) :
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Held weakly so the watcher, which stays reachable from the static map, does not keep the
     * Activity alive; once the activity is collected, findRootView receives null.
     */
    val activityRef = WeakReference(activity)
    val handler = Handler(Looper.getMainLooper())
    /**
     * Flipped with getAndSet by attach and detach, so each transition happens once even when
     * either is called repeatedly.
     */
    val attached = AtomicBoolean(false)

    override fun onGlobalLayout() {
        if (CrashShield.isReported(this)) return
        try {
            dispatchLayoutCheck()
        } catch (e: Throwable) {
            CrashShield.reportCrash(this, e)
        }
    }

    /**
     * Runs the task inline when already on the main looper's thread; from any other thread it is
     * posted to the main-looper handler instead.
     */
    fun dispatchLayoutCheck() {
        if (CrashShield.isReported(this)) return
        try {
            val process = IndexedRunnable(this, 7)
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                process.run()
            } else {
                handler.post(process)
            }
        } catch (e: Throwable) {
            CrashShield.reportCrash(this, e)
        }
    }

    companion object {
        /**
         * Keyed by Activity.hashCode() rather than the activity, so attach and detach for the same
         * instance reach the same entry.
         */
        val activityViews = HashMap<Int, GlobalLayoutWatcher>()

        /**
         * Attaches a global layout listener to the given activity's root view.
         */
        fun attach(activity: Activity) {
            val key = activity.hashCode()
            val views = if (CrashShield.isReported(GlobalLayoutWatcher::class.java)) null else {
                try { activityViews } catch (e: Throwable) {
                    CrashShield.reportCrash(GlobalLayoutWatcher::class.java, e); null
                }
            }
            // getOrPut reuses an existing watcher on a repeated attach; a null map ends attach
            // here.
            val watcher = (views ?: return).getOrPut(key) {
                GlobalLayoutWatcher(activity)
            }

            watcher.run {
                if (CrashShield.isReported(GlobalLayoutWatcher::class.java)) return@run
                try {
                    if (CrashShield.isReported(this@run)) return@run
                    try {
                        // getAndSet returns the previous value, so only the call that flips false
                        // to true goes on to register.
                        if (attached.getAndSet(true)) return@run
                        val rootView = ViewFinder.findRootView(activityRef.get()) ?: return@run

                        val viewTreeObserver = rootView.viewTreeObserver
                        // ViewTreeObserver rejects listener changes once it is no longer alive, so
                        // the call stops here instead.
                        if (!viewTreeObserver.isAlive) return@run
                        viewTreeObserver.addOnGlobalLayoutListener(this@run)

                        // Runs the check once immediately, because the listener only fires on a
                        // later layout pass.
                        dispatchLayoutCheck()
                    } catch (e: Throwable) {
                        CrashShield.reportCrash(this@run, e)
                    }
                } catch (e: Throwable) {
                    CrashShield.reportCrash(GlobalLayoutWatcher::class.java, e)
                }
            }
        }

        /**
         * Detaches the global layout listener from the given activity's root view.
         */
        fun detach(activity: Activity) {
            val key = activity.hashCode()
            val views = if (CrashShield.isReported(GlobalLayoutWatcher::class.java)) null else {
                try { activityViews } catch (e: Throwable) {
                    CrashShield.reportCrash(GlobalLayoutWatcher::class.java, e); null
                }
            }
            // The entry is removed before the checks below, so it is gone from the map even when
            // unregistering is skipped.
            val watcher = views?.remove(key)

            watcher?.run {
                if (CrashShield.isReported(GlobalLayoutWatcher::class.java)) return@run
                try {
                    if (CrashShield.isReported(this@run)) return@run
                    try {
                        // Unregisters only if attach had set the flag, and clears it in the same
                        // step.
                        if (!attached.getAndSet(false)) return@run
                        val rootView = ViewFinder.findRootView(activityRef.get()) ?: return@run
                        val viewTreeObserver = rootView.viewTreeObserver
                        if (!viewTreeObserver.isAlive) return@run
                        // Removal needs the exact instance that was registered, which is this
                        // watcher.
                        viewTreeObserver.removeOnGlobalLayoutListener(this@run)
                    } catch (e: Throwable) {
                        CrashShield.reportCrash(this@run, e)
                    }
                } catch (e: Throwable) {
                    CrashShield.reportCrash(GlobalLayoutWatcher::class.java, e)
                }
            }
        }
    }
}
