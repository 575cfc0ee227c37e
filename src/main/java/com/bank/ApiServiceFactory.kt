/*
 * Builds a RestRequestExecutor from the provider's client, which must be a RestClient.
 */
package com.bank

class ApiServiceFactory(private val restClientProvider: RequesterProvider) : WeakProvider<RestRequestExecutor>() {
    override fun create(): RestRequestExecutor {
        return RestRequestExecutor(restClientProvider.get() as RestClient)
    }
}
