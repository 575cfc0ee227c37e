/*
 * Assembles a DatabaseManagerImpl from nine separately provided sub-managers. As a WeakProvider
 * subclass it supplies its instance through create(). Each call to create() fetches every
 * sub-manager fresh through its provider's get().
 */
package com.bank

internal class RetenoDatabaseManagerFactory(
    private val retenoDatabaseManagerDeviceProvider: RetenoDatabaseManagerDeviceProvider,
    private val retenoDatabaseManagerUserProvider: RetenoDatabaseManagerUserProvider,
    private val retenoDatabaseManagerInteractionProvider: RetenoDatabaseManagerInteractionProvider,
    private val retenoDatabaseManagerEventsProvider: RetenoDatabaseManagerEventsProvider,
    private val retenoDatabaseManagerAppInboxProvider: RetenoDatabaseManagerAppInboxProvider,
    private val retenoDatabaseManagerRecomEventsProvider: RetenoDatabaseManagerRecomEventsProvider,
    private val retenoDatabaseManagerWrappedLinkProvider: RetenoDatabaseManagerWrappedLinkProvider,
    private val retenoDatabaseManagerLogEventProvider: RetenoDatabaseManagerLogEventProvider,
    private val retenoDatabaseManagerInAppInteractionProvider: RetenoDatabaseManagerInAppInteractionProvider
) : WeakProvider<DatabaseManagerImpl>() {

    /**
     * Arguments are positional, so the order of these get() calls must follow
     * DatabaseManagerImpl's constructor parameter order. Each provider is asked exactly once per
     * create() call.
     */
    override fun create(): DatabaseManagerImpl {
        return DatabaseManagerImpl(
            retenoDatabaseManagerDeviceProvider.get(),
            retenoDatabaseManagerUserProvider.get(),
            retenoDatabaseManagerInteractionProvider.get(),
            retenoDatabaseManagerEventsProvider.get(),
            retenoDatabaseManagerAppInboxProvider.get(),
            retenoDatabaseManagerRecomEventsProvider.get(),
            retenoDatabaseManagerWrappedLinkProvider.get(),
            retenoDatabaseManagerLogEventProvider.get(),
            retenoDatabaseManagerInAppInteractionProvider.get()
        )
    }
}
