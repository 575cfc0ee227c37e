/*
 * Creates a RetenoDataRepository from the values of four injected providers, each cast to the type
 * the constructor expects, so a provider returning another type fails with ClassCastException.
 */
package com.bank

class RetenoProvider(
    private val apiClientProvider: ApiServiceFactory,
    private val configRepositoryProvider: ChangeDiyaAccountProvider,
    private val retenoDatabaseManagerDeviceProvider: RetenoDatabaseProviderImpl,
    private val retenoDatabaseManagerUserProvider: RetenoUserDatabaseProvider

) : WeakProvider() {
    override fun create(): Any = RetenoDataRepository(
        apiClientProvider.get() as AppEventListener,
        configRepositoryProvider.get() as ConfigRepository,
        retenoDatabaseManagerDeviceProvider.get() as ConnectionCache,
        retenoDatabaseManagerUserProvider.get() as ItemDao
    )
}
