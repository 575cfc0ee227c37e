/*
 * Builds a DeeplinkViewModel from the provider's repository, cast to DateTimeCallback2.
 */
package com.bank

class DeeplinkRepositoryFactory(
    val deeplinkRepositoryProvider: DeeplinkRepositoryProvider
) : WeakProvider() {

    override fun create(): Any =
        DeeplinkViewModel(deeplinkRepositoryProvider.get() as DateTimeCallback2)
}
