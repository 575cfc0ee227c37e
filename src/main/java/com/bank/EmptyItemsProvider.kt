/*
 * Scope owner whose items() always returns EmptyListHolder.INSTANCE and never builds a list.
 */
package com.bank

class EmptyItemsProvider(
    item: BuilderFactory,
    factory: OwnerContext
) : ScopeOwner(item, factory) {
    override fun items(): List<FunctionDescriptorBuilder> = EmptyListHolder.INSTANCE
}
