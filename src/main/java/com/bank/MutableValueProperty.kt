package com.bank

/**
 * A property whose value can also be changed through its [setter].
 *
 * @param V the type of the property value.
 */
public interface MutableValueProperty<V> : ValueProperty<V> {

    /**
     * Returns the setter of this property.
     */
    public val setter: Setter<V>

    /**
     * Represents the setter of a property.
     *
     * @param V the type of the property value.
     */
    public interface Setter<V> :
            ValueProperty.Setter<V>,
            CallableFunction<Unit>
}
