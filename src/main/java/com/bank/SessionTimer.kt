/*
 * Updates the shared LifecycleTracker session for an event at timestamp. It starts a session if
 * none exists. If the gap since the last event exceeds the timeout, it ends the session and starts
 * a new one. A gap over one second only counts an interruption. Every run then stamps
 * lastEventTime and saves the session.
 */
package com.bank

import android.content.Context

class SessionTimer(
    val appContext: Context,
    val activityName: String,
    val timestamp: Long
) : Runnable {

    override fun run() {
        val time = this.timestamp
        val name = this.activityName
        val context = this.appContext
        val session = LifecycleTracker.currentSession
        val lastEventTime: Long? = if (session == null) null else session.lastEventTime
        if (LifecycleTracker.currentSession == null) {
            LifecycleTracker.currentSession = SessionInfo(time, null)
            SessionLogger.logSessionStart(context, name, LifecycleTracker.appId)
        } else if (lastEventTime != null) {
            val elapsed = time - lastEventTime
            val settings = AppSettingsManager.getCachedSettings(Executors2.getApplicationId())
            val timeoutSeconds: Int
            if (settings == null) {
                Constants2.VALUE
                // Without cached settings, the timeout falls back to 60 seconds.
                timeoutSeconds = 60
            } else {
                timeoutSeconds = settings.sessionTimeoutSeconds
            }
            // Example with a 60 s timeout and a last event at 10 000 ms: a timestamp of 75 000
            // gives 65 000 > 60 000, so the session restarts. A timestamp of 12 500 gives 2 500
            // and only increments interruptionCount.
            if (elapsed > timeoutSeconds * 1000) {
                SessionLogger.logSessionEnd(name, LifecycleTracker.currentSession, LifecycleTracker.appId)
                SessionLogger.logSessionStart(context, name, LifecycleTracker.appId)
                LifecycleTracker.currentSession = SessionInfo(time, null)
            } else if (elapsed > 1000L) {
                val current = LifecycleTracker.currentSession
                if (current != null) {
                    current.interruptionCount++
                }
            }
        }
        // Runs on every path, so the next run measures its gap from this timestamp.
        val updated = LifecycleTracker.currentSession
        if (updated != null) {
            updated.lastEventTime = time
        }
        val toSave = LifecycleTracker.currentSession
        if (toSave != null) {
            toSave.save()
        }
    }
}
