/*
 * Builds an ActivityHelper on each create call from a LoginHelper and an EventController taken
 * from the two injected providers.
 */
package com.bank

class ActivityHelperFactory(
    private val retenoActivityHelperProvider: NewInstanceFactory,
    private val eventsControllerProvider: EventsControllerProvider
) : WeakProvider() {
    override fun create(): Any {
        return ActivityHelper(
            retenoActivityHelperProvider.createInstance() as LoginHelper,
            eventsControllerProvider.createInstance() as EventController
        )
    }
}
