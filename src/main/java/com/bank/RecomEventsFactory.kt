/*
 * Creates a RecomEventsRepository from the current instances of the recommendation events database
 * manager provider and the API service factory.
 */
package com.bank

class RecomEventsFactory(
    private val retenoDatabaseManagerRecomEventsProvider: RecomEventsDatabaseManagerProvider,
    private val apiClientProvider: ApiServiceFactory,
) :
    WeakProvider() {
    override fun create(): Any {
        return RecomEventsRepository(retenoDatabaseManagerRecomEventsProvider.instance, apiClientProvider.instance)
    }
}
