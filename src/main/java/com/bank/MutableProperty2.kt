/*
 * Property reference that adds a settable side to BaseProperty. The setter comes from
 * setterDelegate, which LazyFactory builds in LazyThreadSafetyMode.PUBLICATION around a
 * PropertySetter bound to this instance. Invoking that setter forwards the value to
 * property.setter.call.
 */
package com.bank

class MutableProperty2<V> : BaseProperty<V>, ValueSetter<V> {
    @Suppress("RemoveExplicitTypeArguments")
    private val setterDelegate = LazyFactory.create(LazyThreadSafetyMode.PUBLICATION) { PropertySetter<V>(this) }

    /**
     * The two constructors mirror BaseProperty: one takes an existing descriptor, the other a
     * name, a signature and an optional bound receiver.
     */
    constructor(container: ScopeKind, descriptor: PropertyDescriptor) : super(container, descriptor)

    constructor(container: ScopeKind, name: String, signature: String, boundReceiver: Any?) : super(
        container,
        name,
        signature,
        boundReceiver,
    )

    override val setter: ValueSetter.SetterFunction<V>
        get() = setterDelegate.value

    class PropertySetter<R>(
        override val property: MutableProperty2<R>,
    ) : PropertyDelegates.PropertyDelegate<R>(), ValueSetter.SetterFunction<R> {
        override fun invoke(p1: R) {
            property.setter.call(p1)
        }
        /**
         * owner reports the MutableProperty2 this setter was created for.
         */
        override val owner get() = property
    }
}
