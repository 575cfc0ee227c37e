/*
 * Builds a RetenoDatabaseManager from the provider's value, which must be a RetenoDatabase or the
 * cast throws.
 */
package com.bank

class RetenoDatabaseFactory(
    val retenoDatabaseProvider: ViewModelFactoryProvider
) : WeakProvider<RetenoDatabaseManager>() {

    override fun create(): RetenoDatabaseManager {
        return RetenoDatabaseManager(retenoDatabaseProvider.get() as RetenoDatabase)
    }
}
