/*
 * Runs one deferred job picked by an integer type. Type 0 treats the payload as an activity name:
 * it records a pause at the stored timestamp in SessionTracker's shared static state, may schedule
 * a session timeout on SessionTracker's executor, may log the seconds spent on that view, and
 * persists the session. Any other type treats the payload as an SMSView and refreshes its
 * countdown text.
 */
package com.bank

import android.content.Context
import android.os.Bundle
import java.util.concurrent.TimeUnit
import ua.telviro.ui.auth.SMSView
import ua.telviro.ui.auth.`SMSView$updateCountDown$1$1`

/**
 * Keeps the payload, a job selector and a millisecond timestamp, so the work uses the time the
 * runnable was built with rather than the time it actually runs.
 */
class DelayedRunnable(
    val payload: Any,
    val type: Int,
    val timestamp: Long
) :
    Runnable {
    override fun run() {
        when {
            type == 0 -> {
                // Records the time spent on the paused activity and arms the session timeout
                val activityName = payload as String
                // Starts a session at this timestamp when none exists yet, so the update on the
                // next line always has a record to write to.
                if (SessionTracker.currentSession == null) {
                    SessionTracker.currentSession = SessionRecord(timestamp, null)
                }
                SessionTracker.currentSession?.lastEventTime = timestamp
                // Arms the timeout only when no activity counts as in the foreground; scheduling
                // and storing the future in pendingTimeout happen together under
                // SessionTracker.lock.
                if (SessionTracker.foregroundActivityCount.get() <= 0) {
                    val timeoutTask = SessionTimeoutTask(timestamp, activityName)
                    synchronized(SessionTracker.lock) {
                        val settings = AppSettingsStore.getCachedSettings(SdkEnvironment.getApplicationId())
                        // Falls back to a 60 second session timeout when no settings are cached
                        val timeoutSeconds = settings?.sessionTimeoutSeconds ?: 60
                        SessionTracker.pendingTimeout =
                            SessionTracker.executor.schedule(timeoutTask, timeoutSeconds.toLong(), TimeUnit.SECONDS)
                    }
                }
                val startTime = SessionTracker.activityStartTime
                // Whole seconds since the activity started, truncated by integer division: start
                // 10000 and timestamp 25500 give 15. A start of 0 or less gives 0, which
                // suppresses the event below.
                val secondsSpent = if (startTime > 0L) (timestamp - startTime) / 1000 else 0L
                val context: Context = SdkEnvironment.getApplicationContext()
                val settings = AppSettingsStore.querySettings(SdkEnvironment.getApplicationId(), false)
                // Logs only when settings exist, automatic logging is on and at least one whole
                // second has passed; the event value is those seconds and the one parameter is the
                // activity name.
                if (settings != null && settings.automaticLoggingEnabled && secondsSpent > 0L) {
                    val eventsLogger = EventsLogger(context)
                    val parameters = Bundle(1)
                    parameters.putCharSequence("fb_aa_time_spent_view_name", activityName)
                    if (AutoLogSettings.isEnabled()) {
                        val loggerImpl = eventsLogger.impl
                        // Skips an implementation CrashGuard has flagged, and hands any throwable
                        // from logging back to CrashGuard instead of letting it escape run().
                        if (!CrashGuard.isObjectCrashing(loggerImpl)) {
                            try {
                                loggerImpl.logEvent(
                                    "fb_aa_time_spent_on_view",
                                    secondsSpent.toDouble(),
                                    parameters,
                                    false,
                                    SessionTracker.getCurrentSessionId()
                                )
                            } catch (e: Throwable) {
                                CrashGuard.handleThrowable(loggerImpl, e)
                            }
                        }
                    }
                }
                // Persists the session after every pause, whether or not an event was logged or a
                // timeout was armed.
                SessionTracker.currentSession?.persist()
            }
            else -> {
                // Every nonzero type takes this branch; the cast throws if the payload is not an
                // SMSView.
                payload as SMSView
                `SMSView$updateCountDown$1$1`.updateTimerText(timestamp, payload)
            }
        }
    }
}
