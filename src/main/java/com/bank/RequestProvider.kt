/*
 * Declares a suspending resolver over an InterceptorChain plus a nested single-method DataSource
 * factory.
 */
package com.bank

interface RequestProvider {

    suspend fun resolve(chain: InterceptorChain): Any?

    fun interface DataSourceProvider {

        fun provide(): DataSource
    }
}
