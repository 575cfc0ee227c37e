package com.bank

/**
 * Bundles a Koin instance, its scope and optional definition parameters.
 */
class ScopeHolder(
	val koin: Koin,
	val scope: KoinScope,
	val params: DefinitionParameters?
)
