/*
 * Builds a value chosen by kind. For 0 it copies the target's RenderOptions state into a fresh
 * mutable state, passes that copy to ChangeOptionsAction, freezes it and wraps it in a new
 * RenderOptions. For 1 it wraps a LazyProvider in a holder, and any other kind resolves a
 * ProviderKey through Providers.
 */
package com.bank

import java.lang.reflect.Modifier

class ChangeOptionsSupplier(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val renderOptions = target as RenderOptions
                // "cast" ImmutableState to MutableState:
                val current = renderOptions.state
                val mutable = RenderOptionsMutable()
                mutable::class.java.declaredFields.forEach { field ->
                    if (!Modifier.isStatic(field.modifiers)) {
                        field.isAccessible = true
                        // Fields whose value in the current state is not an ObservableProperty are
                        // skipped, so they keep the mutable's own defaults.
                        val property = field.get(current) as? ObservableProperty<*, *> ?: return@forEach
                        // replace delegate in mutable field with new delegate with same value:
                        field.set(mutable, mutable.delegateValue(property.value))
                    }
                }

                ChangeOptionsAction(mutable)
                // Freezing comes after ChangeOptionsAction is constructed, so the action receives
                // the copy before it is frozen.
                mutable.frozen = true
                // convert mutable state to immutable:
                RenderOptions(mutable)
            }
            1 -> LazyProvider.Holder(target as LazyProvider)
            else -> Providers.resolve(target as ProviderKey)
        }
    }
}
