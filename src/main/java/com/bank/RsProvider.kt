/*
 * Supplies a Koin Scope on demand, for callers that resolve dependencies from it.
 */
package com.bank

import org.koin.core.scope.Scope

interface RsProvider {

    fun provide(): Scope
}
