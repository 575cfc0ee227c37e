/*
 * Each create call builds a DatabaseManager from the interaction provider's get result.
 */
package com.bank

class DatabaseManagerProvider(val retenoDatabaseManagerInteractionProvider: DatabaseManagerInteractionProvider) : WeakProvider<DatabaseManager>() {
    override fun create(): DatabaseManager {
        return DatabaseManager(retenoDatabaseManagerInteractionProvider.get())
    }
}
