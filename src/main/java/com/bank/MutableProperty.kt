/*
 * Property accessor that can also write, through a setter taking receiver and value.
 */
package com.bank

interface MutableProperty<T, V> : PropertyAccessor<T, V>, WritableAccessor<V> {

    val setter: Setter<T, V>

    interface Setter<T, V> : WritableAccessor.Setter<V>, (T, V) -> Unit
}
