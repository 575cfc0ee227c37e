/*
 * Builds an AppInboxRepository when create runs, taking the API client, the inbox database manager
 * and the config repository from the get of each injected provider.
 */
package com.bank

class  AppInboxRepositoryProvider(
  private val apiClientProvider: ApiClientProvider,
  private val retenoDatabaseManagerAppInboxProvider: RetenoDatabaseManagerAppInboxProvider,
  private val configRepositoryProvider: ConfigRepositoryProvider
) : WeakProvider<AppInboxRepository>() {
  override fun create(): AppInboxRepository =
    AppInboxRepository(
  apiClientProvider.get(),
    retenoDatabaseManagerAppInboxProvider.get(),
    configRepositoryProvider.get(),
    )
}
