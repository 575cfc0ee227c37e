/*
 * Builds a RetenoDatabaseManager for WeakProvider from the log-event provider's and API client
 * provider's current values.
 */
package com.bank

class RetenoDatabaseManagerProvider(
    private val retenoDatabaseManagerLogEventProvider: RetenoDatabaseManagerLogEventProvider,
    private val apiClientProvider: ApiClientProvider,
) : WeakProvider() {

    override fun create()=RetenoDatabaseManager(
        logEventProvider = retenoDatabaseManagerLogEventProvider.get(),
        httpApiInterface = apiClientProvider.get()
    )
}
