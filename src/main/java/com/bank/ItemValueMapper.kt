/*
 * Stateless function object that maps a ComponentProvider to its router.
 */
package com.bank

object ItemValueMapper : Function1<ComponentProvider, Any?> {
    override fun invoke(componentProvider: ComponentProvider): Any? {
        return componentProvider.router
    }
}
