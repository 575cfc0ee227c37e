/*
 * Holds a concurrent instance map and a set of eager factories. createEagerInstances hands one new
 * ScopeHolder to each factory's b, after a message guarded by a LogLevel.DEBUG check. It then
 * clears the set, so a second call does nothing until more factories are added.
 */
package com.bank

import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

internal class InstanceRegistry(
    val _koin: TC0
) {
    val instances: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()
    val eagerInstances: HashSet<YB1<*>> = HashSet()

    fun createEagerInstances() {
        val factories = eagerInstances
        if (factories.isNotEmpty()) {
            if (_koin.c.b(LogLevel.DEBUG)) {
                _koin.c.a("Creating eager instances ...")
            }
            val registry = _koin.a
            val scope = ScopeHolder(_koin, registry.b, null)
            for (factory in factories) {
                factory.b(scope)
            }
        }
        factories.clear()
    }
}
