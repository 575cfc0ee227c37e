/*
 * Writes app events to the AppEventStore, either for one access-token/app pair or for every pair
 * in an AccessTokenStateMap. Both methods return at once when CrashShieldHandler reports this
 * object as crashing. Any Throwable goes to CrashShieldHandler instead of reaching the caller.
 */
package com.bank

object EventPersister {
    const val defaultIndex: Int = 0

    /**
     * Similar to [EventPersister.persistEvents] but persists only the given
     * [AccessTokenAppIdPair]/[AppEvents] tuple.
     */
    @JvmStatic
    @Synchronized
    fun persistEvent(
        accessTokenAppIdPair: AccessTokenAppIdPair,
        appEvents: AppEvents
    ) {
        if (CrashShieldHandler.isObjectCrashing(EventPersister::class.java)) {
            return
        }
        try {
            val eventsToPersist = AppEventStore.create()
            eventsToPersist.add(accessTokenAppIdPair, appEvents.events)
            AppEventStore.flush(eventsToPersist)
        } catch (throwable: Throwable) {
            CrashShieldHandler.handleThrowable(EventPersister::class.java, throwable)
        }
    }

    /** Persists accumulated events, after appending them to any previously persisted events.
     *
     * @param eventsToPersist the events to persist.
     */
    @JvmStatic
    @Synchronized
    fun persistEvents(eventsToPersist: AccessTokenStateMap) {
        if (CrashShieldHandler.isObjectCrashing(EventPersister::class.java)) {
            return
        }
        try {
            val previouslyPersistedEvents = AppEventStore.create()
            for (accessTokenAppIdPair in eventsToPersist.keys) {
                // A key whose state is null throws here, and the catch below swallows it, so no
                // pairs from this call are flushed.
                val sessionEvents = eventsToPersist.getState(accessTokenAppIdPair)
                    ?: throw IllegalStateException("Required value was null.")
                previouslyPersistedEvents.add(
                    accessTokenAppIdPair,
                    sessionEvents.events
                )
            }
            AppEventStore.flush(previouslyPersistedEvents)
        } catch (throwable: Throwable) {
            CrashShieldHandler.handleThrowable(EventPersister::class.java, throwable)
        }
    }
}
