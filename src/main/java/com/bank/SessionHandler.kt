/*
 * Tracks an app usage session across start and stop calls and persists its timing and counters in
 * the preferences holder. A start within five minutes of the last interaction restores the stored
 * session. A later start ends the old session and opens a new one with a fresh UUID, sending end
 * and start events when the tracking options enable them. After either path, start launches a
 * one-second loop that advances and saves the session time and delivers scheduled in-app messages
 * once their time is reached. scheduleMessages and the loop share the pending and matched lists
 * under this instance's lock.
 */
package com.bank

import com.bank.EventFactory.Event
import com.reteno.core.data.remote.model.iam.displayrules.targeting.InAppWithTime
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SessionHandler(
    private val eventController: EventController,
    private val sharedPrefsManager: PrefsHolder,
    lifecycleTrackingOptions: SdkConfig,
) : RetenoConfig {


    /**
     * Milliseconds of session time: restored or zero at start, then stored time plus elapsed time
     * on each tick.
     */
    private var sessionTime: Long = 0L
    private var sessionStartTime: Long = 0L
    /**
     * An event is tracked only when its type maps to exactly true, so a missing key suppresses it.
     */
    private val trackingOptionsMap: Map<*, *> =
        AppConfig.instance.createTrackingOptionsMap(lifecycleTrackingOptions)

    private val scope: CoroutineScope = CoroutineScope(
        Dispatchers.Default + KoinResolver.resolve()
    )
    private var timerJob: Job? = null
    /**
     * Wall-clock time of the latest start call. Each tick measures elapsed time from it.
     */
    private var startedAtMillis: Long = 0L

    /**
     * Time carried over from earlier foreground periods of the same session.
     */
    private var storedSessionTime: Long = 0L
    private var appStoppedTimestamp: Long = -1
    private var sessionId: String = ""

    /**
     * Messages still waiting, kept sorted by time. matchedMessages holds the group that shares the
     * earliest time.
     */
    private var pendingMessages: ArrayList<InAppWithTime>? = null
    private var matchedMessages: ArrayList<InAppWithTime>? = null
    private var onTimeMatch: ((List<InApp>) -> Unit)? = null
    override val sessionStartTimeMillis: Long
        get() = sessionStartTime
    override val sessionTimeMillis: Long
        get() = sessionTime

    override fun finishLastSession() {
        val lastInteractionTime = sharedPrefsManager.lastInteractionTime
        val sessionIdTemp = sharedPrefsManager.sessionId ?: ""
        val sessionEndTime = AppConfig.instance.toZonedDateTime(System.currentTimeMillis())
        // Duration comes from persisted timestamps, not the in-memory clock. For example, a start
        // stamp of 1,000,000 and a last interaction of 1,125,500 give 125 seconds.
        val sessionDuration =
            (lastInteractionTime - sharedPrefsManager.sessionStartTimestamp).milliseconds.toLong(
                DurationUnit.SECONDS
            ).toInt()
        val sessionCount = sharedPrefsManager.sessionCount
        val stopCount = sharedPrefsManager.stopCount
        val sessionEnd =
            EventFactory.create(
                sessionIdTemp,
                sessionEndTime,
                sessionDuration,
                sessionCount,
                stopCount
            )
        if (trackingOptionsMap[sessionEnd.type] == true) {
            eventController.track(sessionEnd.event)
        }
        // Counters and the tick stamp are cleared, but the persisted session id and start
        // timestamp stay.
        sharedPrefsManager.sessionCount = 0
        sharedPrefsManager.stopCount = 0
        sharedPrefsManager.lastTickTimestamp = 0
        storedSessionTime = 0L
        sessionTime = 0L
    }

    override fun scheduleMessages(
        messages: ArrayList<InAppWithTime>,
        onTimeMatch: (List<InApp>) -> Unit
    ) {
        // An empty list returns here and keeps any earlier schedule and callback.
        if (messages.isEmpty()) {
            return
        }

        // The list is kept by reference, so sorting and removals also change the caller's list.
        synchronized(this) {
            this.onTimeMatch = onTimeMatch
            pendingMessages = messages
            updateMatchedMessages()
        }
    }

    /**
     * Sorts pending messages in place and keeps every message at the earliest time. For example,
     * times 5000, 3000, 3000 give a match of the two at 3000. A null or empty pending list clears
     * the match.
     */
    @Synchronized
    internal fun updateMatchedMessages() {
        if (pendingMessages.isNullOrEmpty()) {
            matchedMessages = null
            return
        }

        if (pendingMessages!!.size > 1) {
            pendingMessages!!.sortWith(TimeComparator())
        }

        val firstTime = pendingMessages!!.first().time
        matchedMessages = pendingMessages!!.filter { it.time == firstTime }.toCollection(ArrayList())
    }

    override fun start() {
        startedAtMillis = System.currentTimeMillis()
        val lastInteractionTime = sharedPrefsManager.lastInteractionTime
        // With no stored interaction (0), this is the whole epoch time, so a new session always
        // starts.
        val time = startedAtMillis - lastInteractionTime
        if (time > MAX_TIME_FOR_RESTORING_SESSION) {
            // A recorded interaction means there is an old session to close before the new one
            // begins.
            if (lastInteractionTime != 0L) {
                val sessionIdTemp = sharedPrefsManager.sessionId ?: ""
                val sessionEndTime = AppConfig.instance.toZonedDateTime(System.currentTimeMillis())
                val sessionDuration =
                    (lastInteractionTime - sharedPrefsManager.sessionStartTimestamp).milliseconds.toLong(
                        DurationUnit.SECONDS
                    ).toInt()
                val sessionCount = sharedPrefsManager.sessionCount
                val stopCount = sharedPrefsManager.stopCount
                val sessionEnd =
                    EventFactory.create(
                        sessionIdTemp,
                        sessionEndTime,
                        sessionDuration,
                        sessionCount,
                        stopCount
                    )
                if (trackingOptionsMap[sessionEnd.type] == true) {
                    eventController.track(sessionEnd.event)
                }
            }
            sharedPrefsManager.sessionCount = 0
            sharedPrefsManager.stopCount = 0
            storedSessionTime = 0L
            // The new session starts at this call's clock reading and is persisted with its id so
            // that a quick restart can restore it.
            sessionStartTime = startedAtMillis
            sessionId = UUID.randomUUID().toString()
            sharedPrefsManager.saveSessionStartTimestamp(
                sessionStartTime
            )
            sharedPrefsManager.saveSessionId(sessionId)
            val startTime = AppConfig.instance.toZonedDateTime(sessionStartTime)
            val sessionStart: Event = Event(
                "SessionStarted",
                startTime,
                listOf(
                    NameValueParameter("sessionID", sessionId),
                    NameValueParameter(
                        "startTime",
                        AppConfig.instance.formatStartTime(startTime)
                    )
                )
            )
            if (trackingOptionsMap[EventType.SESSION] == true) {
                eventController.track(sessionStart)
            }
        } else {

            // Restoring keeps the accumulated time. For example, 90,000 ms stored plus 10,000 ms
            // since this start gives 100,000 on a tick.
            storedSessionTime = sharedPrefsManager.appSessionTime
            sessionStartTime = sharedPrefsManager.sessionStartTimestamp
            sessionId = sharedPrefsManager.sessionId ?: ""
            // A missing start stamp falls back to the last interaction time.
            if (sessionStartTime == 0L) {
                sessionStartTime = lastInteractionTime
            }
        }
        sessionTime = storedSessionTime
        sharedPrefsManager.sessionCount = sharedPrefsManager.sessionCount + 1
        // The loop has no exit of its own and ends only when stop cancels it at the delay.
        timerJob = scope.launch {
            do {
                val currentTime = System.currentTimeMillis()
                val offset = currentTime - startedAtMillis
                sessionTime = storedSessionTime + offset

                sharedPrefsManager.appSessionTime = sessionTime
                sharedPrefsManager.lastTickTimestamp = System.currentTimeMillis()

                var delivered: List<InApp>? = null
                var callback: ((List<InApp>) -> Unit)? = null
                // Matching happens under the lock, but the callback runs after the lock is
                // released.
                synchronized(this@SessionHandler) {
                    // The matched list is kept so it can still be delivered after the next group is selected
                    val matched = matchedMessages
                    // A due group is removed and the next group is selected even when it is too
                    // late to deliver.
                    if (!matched.isNullOrEmpty() && sessionTime >= matched.first().time) {
                        pendingMessages?.removeAll(matched)
                        updateMatchedMessages()
                        // A group is delivered only within one second of its time. A group at
                        // 60,000 ms fires on a tick at 60,400, but is dropped if the first tick
                        // past its time is at 61,500, for example after a restore jumps the clock
                        // forward.
                        if (sessionTime <= matched.first().time + 1000L) {
                            delivered = matched.map { it.inApp }
                            callback = onTimeMatch
                        }
                    }
                }
                delivered?.let { callback?.invoke(it) }
                delay(1000L)
            } while (true)
        }
    }

    /**
     * Saves the time from the last tick, which can be up to a second old, so that a start within
     * five minutes resumes from it.
     */
    override fun stop() {
        sharedPrefsManager.stopCount = sharedPrefsManager.stopCount + 1
        appStoppedTimestamp = System.currentTimeMillis()
        sharedPrefsManager.appSessionTime = sessionTime
        sharedPrefsManager.saveAppStoppedTimestamp(
            appStoppedTimestamp
        )
        timerJob?.cancel()
        timerJob = null
    }

    private class TimeComparator : Comparator<InAppWithTime> {
        override fun compare(o1: InAppWithTime, o2: InAppWithTime): Int {
            return compareValues(o1.time, o2.time)
        }
    }

    companion object {
        /**
         * Five minutes in milliseconds. A start any later than this after the last interaction
         * opens a new session.
         */
        private const val MAX_TIME_FOR_RESTORING_SESSION = 300000L
    }
}
