/*
 * create wraps the provider's current value in a new RetenoDatabaseSource, and the cast throws if
 * that value is not a RetenoDatabase.
 */
package com.bank

class RetenoDatabaseSourceProvider(val retenoDatabaseProvider: ViewModelFactoryProvider) :
    WeakProvider() {
    override fun create(): Any {
        val databaseSource: RetenoDatabaseSource =
            RetenoDatabaseSource(retenoDatabaseProvider.get() as RetenoDatabase)
        return databaseSource
    }
}
