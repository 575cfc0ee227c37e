package com.bank

/**
 * Value holder that also exposes a setter.
 */
interface ValueSetter<V> : ValueGetter<V>, ValueHolder<V> {

    override val setter: SetterFunction<V>

    /**
     * A setter can be invoked directly as a function taking the new value.
     */
    interface SetterFunction<V> : ValueHolder.Setter<V>, (V) -> Unit
}
