package com.bank

import org.koin.core.scope.Scope

/**
 * Bundles a Koin instance, its scope and optional definition parameters.
 */
class ScopeHolder(
	val koin: Koin,
	val scope: Scope,
	val params: DefinitionParameters?
)
