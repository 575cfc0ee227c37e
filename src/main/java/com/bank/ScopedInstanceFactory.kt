/*
 * A no-argument function object that builds an instance through DefinitionFactory.create on each
 * call, using the owner's qualifier, empty attributes and a new LazyScope around itself.
 */
package com.bank

import java.util.Collections

class ScopedInstanceFactory(
        val owner: ScopeHolder,
        val factory: InstanceFactory
    ) : () -> Any? {
        override fun invoke(): Any? {
            val attributes = DefinitionAttributes.Empty
            val qualifier = owner.qualifier()
            return DefinitionFactory.create(
                LazyScope(ScopeStorage.DEFAULT, ScopeProvider(this, 0)),
                attributes,
                qualifier,
                Collections.emptyList(),
                false
            )
        }
    }
