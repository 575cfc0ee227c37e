/*
 * Groups a Koin instance, a scope and optional parameters together.
 */
package com.bank

import org.koin.core.scope.Scope
import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder

class ScopeHolder(
	val koin: Koin,
	val scope: Scope,
	val params: ParametersHolder?
)
