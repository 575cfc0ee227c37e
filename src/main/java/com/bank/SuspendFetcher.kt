/*
 * Declares a suspending fetch and a factory that may return no fetcher.
 */
package com.bank

interface SuspendFetcher {
    suspend fun fetch(): EngineRequest

    fun interface FetcherFactory<T : Any> {
        fun create(data: T, options: ImageOptions): SuspendFetcher?
    }
}
