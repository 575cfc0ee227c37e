/*
 * Creates a RetenoDataSource over the provider's database, which is cast to RetenoDatabase.
 */
package com.bank

class RetenoDataProvider(val retenoDatabaseProvider: ViewModelFactoryProvider) :
    WeakProvider<RetenoDataSource>() {
    override fun create(): RetenoDataSource = RetenoDataSource(
        retenoDatabaseProvider.get() as RetenoDatabase
    )
}
