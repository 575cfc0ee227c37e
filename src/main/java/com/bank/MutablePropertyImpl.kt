/*
 * A property implementation that also exposes a setter, which is built once on first access and
 * then reused. The setter object points back to its owning property for both descriptor lookups.
 */
package com.bank

class MutablePropertyImpl<D, E, V>(container: ScopeKind, descriptor: PropertyDescriptorData) :
    Property2Impl<D, E, V>(container, descriptor), MutableValueProperty<D, E, V> {

    @JvmField
    val setterLazy =
        LazyFactory.create(LazyThreadSafetyMode.PUBLICATION) { MutablePropertySetter(this) }
    override val setter: MutableValueProperty.Setter<D, E, V>
        get() = setterLazy.value

    class MutablePropertySetter<D, E, V>(
        @JvmField val property: MutablePropertyImpl<D, E, V>,
    ) : PropertyDelegates.PropertyDelegate<V>(), (D, E, V) -> Unit {
        override fun getPropertyDescriptor(): KProperty<*> {
            return this@MutablePropertySetter.property
        }

        /**
         * Forwards to the owning property's setter call, packing all three arguments into one
         * array.
         */
        override fun invoke(o: D, o1: E, o2: V) {
            this@MutablePropertySetter.property.setter.call(*arrayOf(o, o1, o2))
        }

        override fun getContainingProperty(): PropertyDelegates {
            return this@MutablePropertySetter.property
        }
    }
}
