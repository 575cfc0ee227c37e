/*
 * Keeps one SessionEventsState per AccessTokenAppIdPair in a map guarded by the instance lock, and
 * creates states on demand. flushEvents moves each event list of an EventMap into its matching
 * state through getOrCreateState. eventCount adds up the accumulated events, locking each state
 * while reading it. Objects that CrashShield has reported are skipped and count as zero.
 */
package com.bank

import java.util.HashMap

class AccessTokenStateMap {
    @JvmField
    val stateMap = HashMap<AccessTokenAppIdPair, SessionEventsState>()

    @Synchronized
    fun getState(accessTokenAppIdPair: AccessTokenAppIdPair): SessionEventsState? = stateMap[accessTokenAppIdPair]

    @get:Synchronized
    val keys: Set<AccessTokenAppIdPair>
        get() = stateMap.keys

    @get:Synchronized
    val eventCount: Int
        get() {
            var numEvents = 0
            // Each state is also locked on its own while its size is read, so the count is taken
            // under both this map's lock and that state's lock.
            for (eventsState in stateMap.values) {
                numEvents += synchronized(
                    eventsState
                ) {
                    // A state CrashShield has already reported adds 0. A throw while reading the
                    // size is reported and also adds 0.
                    if (CrashShield.isReported(eventsState)) {
                        0
                    } else {
                        try {
                            eventsState.accumulatedEvents.size
                        } catch (th: Throwable) {
                            CrashShield.reportCrash(eventsState, th)
                            0
                        }
                    }
                }
            }
            return numEvents
        }

    @Synchronized fun flushEvents(eventMap: EventMap) {
        val entries = if (!CrashShield.isReported(eventMap)) {
            try {
                eventMap.events.entries
            } catch (th: Throwable) {
                CrashShield.reportCrash(eventMap, th)
                null
            }
        } else {
            null
        }
        // When CrashShield has reported the map or reading its entries threw, entries is null and
        // the flush is skipped.
        for ((key, value) in entries ?: return) {
            // If no state can be created for a key, all of that key's events are dropped.
            val state = getOrCreateState(key) ?: continue
            for (event in value) {
                state.addEvent(event)
            }
        }
    }

    @Synchronized
    fun getOrCreateState(
        accessTokenAppIdPair: AccessTokenAppIdPair
    ): SessionEventsState? {
        var state: SessionEventsState? = stateMap[accessTokenAppIdPair]
        if (state == null) {

            val context = FacebookSdk.getApplicationContext()
            val identifiers = DeviceIdentifiers.fromContext(context)

            // A new state needs device identifiers from the application context. When fromContext
            // gives null, nothing is stored and null is returned.
            if (identifiers != null) {
                val deviceId = DeviceIdProvider.getDeviceId(context)
                state = SessionEventsState(identifiers, deviceId)
            }
        }
        if (state == null) {
            return null
        }
        // New states are stored here so later calls reuse them. Writing back an existing state
        // leaves the map unchanged.
        stateMap[accessTokenAppIdPair] = state

        return state
    }
}
