/*
 * Builds a SessionProvider from three providers, reading each through get() and casting it to the
 * type SessionProvider needs; a provider returning another type makes create throw
 * ClassCastException.
 */
package com.bank

class ProviderDelegate(
    val apiClientProvider: ApiServiceFactory, val retenoDatabaseManagerEventsProvider: DatabaseManagerEventsProvider,
    val configRepositoryProvider: ChangeDiyaAccountProvider
) : WeakProvider() {

    override fun create(): Any {
        return SessionProvider(
            apiClientProvider = apiClientProvider.get() as AppEventListener,
            retenoDatabaseManagerEventsProvider = retenoDatabaseManagerEventsProvider.get() as DatabaseManagerEvents,
            configProvider = configRepositoryProvider.get() as ConfigRepository
        )
    }
}
