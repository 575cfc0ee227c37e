/*
 * Describes a readable property that takes a receiver, can return its value or delegate, and can
 * be called as a function.
 */
package com.bank

interface PropertyAccessor<in T, out V> : ReadableProperty<V>, Function1<T, V> {

    override val getter: PropertyGetter<T, V>

    fun get(receiver: T): V

    fun getDelegate(receiver: T): Any?

    interface PropertyGetter<in T, out V> : ReadableProperty.Getter<V>, Function1<T, V>
}
