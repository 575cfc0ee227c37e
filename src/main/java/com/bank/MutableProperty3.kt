/*
 * Mutable reflective property whose setter is built lazily on first access. Setter forwards each
 * invoke call to the property's setter call with the receiver and the new value.
 */
package com.bank

class MutableProperty3<T, V> : ReflectiveProperty<T, V>, MutableProperty<T, V> {

    constructor(container: ScopeKind, name: String, signature: String, boundReceiver: Any?) : super(container, name, signature, boundReceiver)
    constructor(container: ScopeKind, descriptor: PropertyDescriptor) : super(container, descriptor)

    /**
     * PUBLICATION mode lets racing threads each build a Setter, but every reader gets the single
     * published instance.
     */
    val setterLazy: Lazy<Setter<T, V>> = lazy(LazyThreadSafetyMode.PUBLICATION) { Setter<T, V>(this) }
    override val setter: Setter<T, V> get() = setterLazy.value

    class Setter<T, V>(override val property: MutableProperty3<T, V>) : PropertyDelegates.PropertyDelegate<V>(), (T, V) -> Unit, MutableProperty.Setter<T, V> {
        override fun invoke(thisRef: T, value: V) {
            property.setter.call(thisRef, value)
        }
        override val descriptor: MutableProperty3<T, V> get() = property
    }
}
