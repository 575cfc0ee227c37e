package com.bank

import kotlin.reflect.KProperty

/**
 * A property read with two receivers, so it can be invoked as a function of both.
 */
interface PropertyAccessor2<D, E, V> : KProperty<V>, (D, E) -> V {
    /**
     * Returns the getter of this property.
     */
    public override val getter: Getter<D, E, V>

    /**
     * Represents the getter of this property.
     */
    public interface Getter<D, E, V> : KProperty.Getter<V>, (D, E) -> V
}
