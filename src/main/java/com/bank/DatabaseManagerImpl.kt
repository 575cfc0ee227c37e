/*
 * Decides whether local storage is empty by asking each of nine injected stores for a count and
 * requiring every count to be zero. The answer is logged under the class's TAG and then returned.
 */
package com.bank

class DatabaseManagerImpl(
    val deviceManager: ConnectionCache,
    val userManager: ItemDao,
    val interactionManager: InteractionStore,
    val eventsManager: EventsRepository,
    val appInboxManager: EventStore,
    val recomEventsManager: RecomEventsStore,
    val wrappedLinkManager: SettingsStore,
    val logEventManager: LogEventRepository,
    val inAppInteractionManager: InAppInteractionRepository
) : DatabaseManager {
    /**
     * Each count must be 0 for isEmpty, which is logged and returned: true only when every count
     * is zero.
     */
    override fun isDatabaseEmpty2(): Boolean {
        // All nine queries run on every call, before any comparison is made, so a nonzero early
        // count does not skip the later queries.
        val deviceCount = deviceManager.getIdleNanos()
        val userCount = userManager.getLastUpdated()
        val interactionCount = interactionManager.countInteractions()
        val eventCount = eventsManager.countEvents()
        val appInboxCount = appInboxManager.getLastUpdateTime()
        val recomEventCount = recomEventsManager.getId()
        val wrappedLinkCount = wrappedLinkManager.readLong()
        val logEventCount = logEventManager.countLogEvents()
        val inAppInteractionCount = inAppInteractionManager.countInAppInteractions()
        // Each value is compared with 0L, so every getter returns a Long. For example, if all
        // counts are 0 except logEventCount = 3, the result is false.
        val isEmpty = deviceCount == 0L && userCount == 0L && interactionCount == 0L &&
                eventCount == 0L && appInboxCount == 0L && recomEventCount == 0L &&
                wrappedLinkCount == 0L && logEventCount == 0L && inAppInteractionCount == 0L
        Log2.debug(TAG, "isDatabaseEmpty(): ", "result = $isEmpty")
        return isEmpty
    }

    companion object {
        /**
         * Taken from the class's simple name, so log lines from this class carry its name.
         */
        val TAG: String = DatabaseManagerImpl::class.java.simpleName
    }
}
