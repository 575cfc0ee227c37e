/*
 * Produces a scope on demand, chosen by mode. Mode 0 asks a ScopeOwner for a scope built from its
 * owner descriptor's static scope with INHERITED origin, and any other mode applies a
 * LazyScopeHolder's factory to its input.
 */
package com.bank

class LazyScopeProvider(
    private val source: Any,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val classDescriptor = source as ScopeOwner
                return classDescriptor.createScope(
                    classDescriptor.ownerDescriptor().staticScope,
                    ScopeKind.Origin.INHERITED
                )

            }

            else -> {
                val lazyScopeHolder = source as LazyScopeHolder
                return lazyScopeHolder.scopeFactory(lazyScopeHolder.scopeInput)
            }
        }

    }
}
