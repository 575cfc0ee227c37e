/*
 * Wraps the provided database, cast to RetenoDatabase, in a holder when the weak provider creates
 * one.
 */
package com.bank

internal class RetenoDatabaseProviderImpl(
    private val retenoDatabaseProvider: ViewModelFactoryProvider
) : WeakProvider<RetenoDatabaseHolder>() {
    override fun create(): RetenoDatabaseHolder {
        return RetenoDatabaseHolder(retenoDatabaseProvider.get() as RetenoDatabase)
    }
}
